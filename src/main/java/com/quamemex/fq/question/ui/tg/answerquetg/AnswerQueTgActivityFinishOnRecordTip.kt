/*
 * Closes the activity when invoked, whatever Boolean the callback receives.
 */
package com.quamemex.fq.question.ui.tg.answerquetg

/** 回退 */
internal class AnswerQueTgActivityFinishOnRecordTip(private val activity: AnswerQueTgActivity) :
    (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        activity.finish()
    }
}
