/*
 * Closes the activity on any result it receives, true or false.
 */
package com.quamemex.fq.question.ui.tg_econo.answerquetg

internal class AnswerQueTgEconoActivityFinishOnRecordTip(private val activity: AnswerQueTgEconoActivity) :
    (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        activity.finish()
    }
}
