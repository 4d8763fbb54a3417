/*
 * Supplies the parent container by reading the lazy value on each call.
 */
package com.quamemex.fq.question.ui.tg_econo.answerquetg

import org.kodein.di.DI

class AnswerQueTgEconoActivityParentDI(private val parentDI: Lazy<DI>) : () -> DI {
    override fun invoke(): DI {
        return parentDI.value
    }
}
