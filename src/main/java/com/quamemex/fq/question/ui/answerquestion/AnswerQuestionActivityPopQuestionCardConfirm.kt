package com.quamemex.fq.question.ui.answerquestion

/**
 * The "确定交卷？" confirm of the answer card: submits only on confirm.
 */
internal class AnswerQuestionActivityPopQuestionCardConfirm(private val activity: AnswerQuestionActivity) :
    (Boolean) -> Unit {
    override fun invoke(confirm: Boolean) {
        if (confirm) activity.originSubmitPapers()
    }
}
