/*
 * A shared no-op () -> Unit callback, so invoking it does nothing.
 */
package com.quamemex.fq.question.ui.tg.answerquetg

internal object AnswerQueTgActivitySetExamDetailContentEmpty : () -> Unit {
    override fun invoke() {
    }
}
