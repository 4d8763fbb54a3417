/*
 * Stores the STS token and course info in shared preferences. Each key is the KEYS.L name with the
 * user's mobile appended, so each account keeps its own entries. Reads return null when nothing is
 * stored under the key.
 */
package com.welvoria.ll.git.base_logic.video.data

import com.welvoria.ll.git.base_logic.bean.learn.CourseInfoData
import com.welvoria.ll.git.base_logic.bean.learn.findone.VidStsData
import com.welvoria.ll.git.base_logic.ext.KEYS
import com.welvoria.ll.git.base_logic.ext.spL
import com.welvoria.ll.git.base_logic.utils.TgUtils
import com.welvoria.ll.git.base_logic.utils.sp.ISharedPreferences

/**
 * 视频播放数据缓存
 */
internal class LearnCacheImpl : LearnCache {
    val sp: ISharedPreferences by lazy { spL() }

    /**
     * This is read once on first use, so every later key uses the mobile seen at that moment, even
     * after a different user logs in.
     */
    val userTel: String by lazy { TgUtils.userInfo?.mobile ?: "" }

    /**
     * stsToken 缓存
     */
    override fun saveVidStsData(data: VidStsData?) {
        // Passing null removes the stored entry instead of writing a null value.
        if (data == null) {
            sp.remove("${KEYS.L.vidStsData}$userTel")
        } else {
            sp.encode("${KEYS.L.vidStsData}$userTel", data)
        }
    }

    override fun getVidStsData(): VidStsData? =
        sp.decodeParcelable("${KEYS.L.vidStsData}$userTel", VidStsData::class.java)

    /**
     * 课程数据相关
     */
    override fun saveCourseInfo(data: CourseInfoData) {
        sp.encode("${KEYS.L.courseInfoData}$userTel", data)
    }

    override fun getCourseInfo(): CourseInfoData? =
        sp.decodeParcelable("${KEYS.L.courseInfoData}$userTel", CourseInfoData::class.java)
}
