/*
 * Forwards each exam detail it receives, unchanged, to setExamDetail on the activity given at
 * construction.
 */
package com.quamemex.fq.question.ui.tg_econo.answerquetg

import com.welvoria.ll.git.base_logic.bean.question.ExamDetail

internal class AnswerQueTgEconoActivitySetExamDetailCallback(receiver: AnswerQueTgEconoActivity) :
    (ExamDetail) -> Unit {
    private val receiver: AnswerQueTgEconoActivity = receiver

    override fun invoke(detail: ExamDetail) {
        receiver.setExamDetail(detail)
    }
}
