package com.quamemex.fq.question.ui.answerquestion

import com.welvoria.ll.git.base_logic.bean.question.ExamDetail

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Forwards one ExamDetail to setExamDetail on the AnswerQuestionActivity receiver.
 */
internal class AnswerQuestionActivityInitView5Reference constructor(receiver: Any) : FunctionReferenceImpl(1, receiver, AnswerQuestionActivity::class.java, "setExamDetail", "setExamDetail(Lcom/welvoria/ll/git/base_logic/bean/question/ExamDetail;)V", 0), Function1<ExamDetail, Unit> {
    override fun invoke(p1: ExamDetail) {
        (receiver as AnswerQuestionActivity).setExamDetail(p1)
    }
}
