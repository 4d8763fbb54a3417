/*
 * A shared callback whose invoke does nothing.
 */
package com.quamemex.fq.question.ui.answerquestion

internal object AnswerQuestionActivitySetExamDetailContentEmptyCallback : () -> Unit {
    override fun invoke() {

    }
}
