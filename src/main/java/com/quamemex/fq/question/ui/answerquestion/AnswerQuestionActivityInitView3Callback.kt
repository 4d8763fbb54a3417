package com.quamemex.fq.question.ui.answerquestion

/**
 * Finishes the activity whatever flag it is given.
 */
internal class AnswerQuestionActivityInitView3Callback(private val activity: AnswerQuestionActivity) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        activity.finish()
    }
}
