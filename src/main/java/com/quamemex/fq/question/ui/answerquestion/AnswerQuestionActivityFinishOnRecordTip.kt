/*
 * Finishes the answering activity when the record tip closes, whatever Boolean it reports.
 */
package com.quamemex.fq.question.ui.answerquestion

internal class AnswerQuestionActivityFinishOnRecordTip(private val activity: AnswerQuestionActivity) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        activity.finish()
    }
}
