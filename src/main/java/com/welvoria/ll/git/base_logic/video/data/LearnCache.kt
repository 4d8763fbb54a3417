package com.welvoria.ll.git.base_logic.video.data

import com.welvoria.ll.git.base_logic.bean.learn.CourseInfoData
import com.welvoria.ll.git.base_logic.bean.learn.findone.VidStsData

/**
 * Per-user cache of the video STS credentials and of the course being learnt.
 */
interface LearnCache {
    /** Stores the STS credentials; null removes them. */
    fun saveVidStsData(data: VidStsData?)

    fun getVidStsData(): VidStsData?

    fun saveCourseInfo(data: CourseInfoData)

    fun getCourseInfo(): CourseInfoData?

    companion object {
        val cache: LearnCache by lazy { LearnCacheImpl() }
    }
}
