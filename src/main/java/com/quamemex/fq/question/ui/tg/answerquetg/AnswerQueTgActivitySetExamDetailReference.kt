/*
 * Acts as a bound reference to the receiver activity's setExamDetail, usable as an (ExamDetail) ->
 * Any? callback. The arity, owner, name and JVM signature passed up describe it for reflection and
 * equality checks.
 */
package com.quamemex.fq.question.ui.tg.answerquetg

import com.welvoria.ll.git.base_logic.bean.question.ExamDetail

import kotlin.jvm.internal.FunctionReferenceImpl

internal class AnswerQueTgActivitySetExamDetailReference(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        AnswerQueTgActivity::class.java,
        "setExamDetail",
        "setExamDetail(Lcom/welvoria/ll/git/base_logic/bean/question/ExamDetail;)V",
        0,
    ),
    (ExamDetail) -> Any? {
    // FunctionReferenceImpl is a Function<Any?>, so the function type returns Any? (always Unit).
    override fun invoke(examDetail: ExamDetail): Any? = (receiver as AnswerQueTgActivity).setExamDetail(examDetail)
}
