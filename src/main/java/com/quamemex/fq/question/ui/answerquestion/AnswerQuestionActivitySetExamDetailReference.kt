/*
 * Forwards each ExamDetail it gets to the activity's setExamDetail.
 */
package com.quamemex.fq.question.ui.answerquestion

import com.welvoria.ll.git.base_logic.bean.question.ExamDetail

internal class AnswerQuestionActivitySetExamDetailReference constructor(private val receiver: Any) : Function1<ExamDetail, Unit> {
    /**
     * The receiver is cast on each call, so any receiver that is not an AnswerQuestionActivity
     * throws ClassCastException.
     */
    override fun invoke(examDetail: ExamDetail) {
        (receiver as AnswerQuestionActivity).setExamDetail(examDetail)
    }
}
