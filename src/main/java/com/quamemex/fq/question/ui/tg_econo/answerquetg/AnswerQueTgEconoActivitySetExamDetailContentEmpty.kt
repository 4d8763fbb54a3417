package com.quamemex.fq.question.ui.tg_econo.answerquetg

/**
 * Does nothing when invoked and holds no state, so one shared instance serves every caller.
 */
internal object AnswerQueTgEconoActivitySetExamDetailContentEmpty : () -> Unit {
    override fun invoke() {
    }
}
