package com.quamemex.fq.question.ui.tg.answerquetg

import com.welvoria.ll.git.base_logic.bean.question.ExamDetail

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to setExamDetail. The receiver must be an AnswerQueTgActivity, or invoke
 * throws.
 */
internal class AnswerQueTgActivityInitView5(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        AnswerQueTgActivity::class.java,
        "setExamDetail",
        "setExamDetail(Lcom/welvoria/ll/git/base_logic/bean/question/ExamDetail;)V",
        0,
    ),
    (ExamDetail) -> Unit {
    override fun invoke(p0: ExamDetail) {
        (receiver as AnswerQueTgActivity).setExamDetail(p0)
    }
}
