/*
 * Returns the parent DI container held in the Lazy, initializing it if needed.
 */
package com.quamemex.fq.question.ui.tg.answerquetg

import kotlin.Lazy

import org.kodein.di.DI

class AnswerQueTgActivityParentDI(private val parentDI: Lazy<DI>) : () -> DI {
    override fun invoke(): DI {
        return parentDI.value
    }
}
