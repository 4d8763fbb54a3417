package com.quamemex.fq.question.ui.answerquestion

internal class AnswerQuestionActivityInitView4Callback(private val activity: AnswerQuestionActivity) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // The flag is set before loadData so that the reload already sees it.
        if (p1) {
            activity.viewModel.ignoreLogErr = true
            activity.viewModel.loadData(true)
        } else activity.finish()
    }
}
