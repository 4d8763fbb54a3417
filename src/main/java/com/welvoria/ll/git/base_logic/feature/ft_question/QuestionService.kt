package com.welvoria.ll.git.base_logic.feature.ft_question

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * What the question module offers the others, looked up through ARouter.
 */
interface QuestionService : IProvider {
    /** The question bank page. */
    fun getQuestionLibFragment(): Fragment

    /** Opens the answer screen of exam [examId] on question [questionId]. */
    fun jumpAnswerQuestionActivitySingle(examId: String, questionId: String)

    /** Id of the current course. */
    fun getCourseId(): String
}
