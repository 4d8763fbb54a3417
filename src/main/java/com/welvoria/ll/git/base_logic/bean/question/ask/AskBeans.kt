package com.welvoria.ll.git.base_logic.bean.question.ask

/** one question the user asked (答疑) */
data class QuestionAskLstItemBean(
    var id: String? = null,
    var courseId: String? = null,
    var questionId: String? = null,
    var content: String? = null,
    var answer: String? = null,
    var state: Int? = null,
    var createTime: Long? = null
)

/** a page of the user's asked questions */
data class UserQuestionsBean(
    var total: Int? = null,
    var results: MutableList<QuestionAskLstItemBean>? = null
)

/** a page of answered questions (history review) */
data class QuestionsByPageBean(
    var total: Int? = null,
    var results: MutableList<QuestionAskLstItemBean>? = null
)
