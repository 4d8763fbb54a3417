package com.quamemex.fq.question.ui.answerquestion

import com.welvoria.ll.git.base_logic.bean.question.ExamDetail

/**
 * Forwards one ExamDetail to setExamDetail on the AnswerQuestionActivity receiver.
 */
internal class AnswerQuestionActivityInitView5Reference constructor(private val receiver: Any) : Function1<ExamDetail, Unit> {
    override fun invoke(p1: ExamDetail) {
        (receiver as AnswerQuestionActivity).setExamDetail(p1)
    }
}
