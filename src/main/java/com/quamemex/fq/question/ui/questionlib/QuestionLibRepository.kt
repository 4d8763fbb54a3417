package com.quamemex.fq.question.ui.questionlib

import com.welvoria.ll.git.base_logic.api.ApiQuestion

/**
 * Api服务 of the question library: the course list and the chosen version are fetched here, the
 * rest of the library's calls go straight to [getApi].
 */
class QuestionLibRepository(private val api: ApiQuestion) {

    fun getApi(): ApiQuestion = api

    /** 获取题库课程 (state, isNew, source). */
    suspend fun getCourses(map: HashMap<String, Any>) = api.getCourses(map)

    /** 保存选择的课程版本 */
    suspend fun saveCourseQuestionVersions(courseId: String?, version: String?) =
        api.courseQuestionVersionsSave(courseId ?: "", version ?: "")
}
