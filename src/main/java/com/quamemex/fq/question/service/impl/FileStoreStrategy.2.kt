package com.quamemex.fq.question.service.impl

import com.quamemex.fq.question.service.exception.AuthException
import com.welvoria.ll.git.base_logic.api.ApiQuestion
import com.welvoria.ll.git.base_logic.api.process
import com.welvoria.ll.git.base_logic.bean.question.UserCourse
import com.welvoria.ll.git.base_logic.bean.question.oss.GetTikuOSSAuth
import com.welvoria.ll.git.base_logic.config.AppConfig
import com.welvoria.ll.git.base_logic.ext.isEmpty
import com.welvoria.ll.git.base_logic.ext.loge
import com.welvoria.ll.git.core.App

fun getFileStoreStrategy(
    userCourse: UserCourse,
    api: ApiQuestion,
    type: Short
) = FileStoreStrategy().apply {
    val dstBlockName =
        if (AppConfig.isHJJY())
            "${userCourse.userId}_${userCourse.courseId}_$type"
        else
            "${userCourse.userId}_${userCourse.courseId}_${type}_${userCourse.courseChapterFileName}_${QDataCache.examTg?.examId}"

    //添加阿里云存储
    addStrategy(
        FileStoreServiceAli(
            App.instance,
            dstBlockName
        ) {
            try {
                val response =
                    if (AppConfig.isHJJY())
                        api.getAliyunAuth(userCourse.courseId, type)
                    else
                        api.getCourseUIFree(hashMapOf<String, String>().apply {
                            put("courseId", userCourse.courseId)
                            put("type", type.toString())
                            if (isEmpty(userCourse.courseChapterFileName).not())
                                put("fileName", userCourse.courseChapterFileName)
                            QDataCache.examTg?.examId?.let { put("examId", it) }
                        })
                process(response)?.convert2AuthAli()
            } catch (e: Exception) {
                this@apply.loge("${javaClass}-->授权失败")
                throw  AuthException(e.message ?: "授权失败")
            }
        }
    )

    if (AppConfig.isHJJY()) {
        //添加华为存储
        addStrategy(
            FileStoreServiceHuawei(
                dstBlockName
            ) {
                try {
                    process(api.getHuaweiAu(userCourse.courseId, type))?.convert2AuthHuawei()
                } catch (e: Exception) {
                    this@apply.loge("${javaClass}-->Huawei 授权失败")
                    throw e
                }
            }
        )
    }
}
