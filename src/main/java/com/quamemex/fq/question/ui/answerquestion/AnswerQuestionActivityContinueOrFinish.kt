/*
 * On true, sets ignoreLogErr before reloading with loadData(true), so the reload already sees the
 * flag; on false, closes the activity.
 */
package com.quamemex.fq.question.ui.answerquestion

internal class AnswerQuestionActivityContinueOrFinish(private val activity: AnswerQuestionActivity) : (Boolean) -> Unit {
    override fun invoke(retry: Boolean) {
        if (retry) {
            activity.viewModel.ignoreLogErr = true
            activity.viewModel.loadData(true)
        } else activity.finish()
    }
}
