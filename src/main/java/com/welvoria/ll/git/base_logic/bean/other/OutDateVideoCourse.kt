package com.welvoria.ll.git.base_logic.bean.other

/**
 * 过期的视频课程
 */
data class OutDateVideoCourse(
	val categoryName: Any?,
	val closeTime: Int?,
	val courseCategoryId: String?,
	val courseCategoryName: String?,
	val courseCode: String?,
	val courseId: String?,
	val courseName: String?,
	val courseType: Int?,
	val coverThumbUrl: String?,
	val coverUrl: String?,
	val createTime: Int?,
	val desp: String?,
	val distable: Int?,
	val goodsId: String?,
	val id: Int?,
	val indate: Int?,
	val indateTime: Int?,
	val isDel: Int?,
	val isOpen: Any?,
	val mobile: String?,
	val openTime: Int?,
	val openType: Int?,
	val operator: Any?,
	val orderId: String?,
	val orderType: Int?,
	val organId: String?,
	val progress: Any?,
	val remark: String?,
	val state: Int?,
	val stop: Int?,
	val stopRecoveryTime: Any?,
	val stopTime: Any?,
	val userId: Int?,
	val version: Int?
)
