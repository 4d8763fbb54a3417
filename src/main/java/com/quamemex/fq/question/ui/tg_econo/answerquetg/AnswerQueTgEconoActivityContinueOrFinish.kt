/*
 * Handles a retry-or-leave choice: true sets ignoreLogErr and then reloads data through the view
 * model, while false closes the activity.
 */
package com.quamemex.fq.question.ui.tg_econo.answerquetg

internal class AnswerQueTgEconoActivityContinueOrFinish(private val activity: AnswerQueTgEconoActivity) :
    (Boolean) -> Unit {
    override fun invoke(retry: Boolean) {
        if (retry) {
            activity.viewModel.ignoreLogErr = true
            activity.viewModel.loadData(true)
        } else {
            activity.finish()
        }
    }
}
