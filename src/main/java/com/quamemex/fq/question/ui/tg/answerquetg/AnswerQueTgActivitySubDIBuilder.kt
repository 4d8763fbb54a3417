/*
 * Configures a DI builder by extending the parent container with the given copy mode, then
 * importing answerQueTgDIModule on top.
 */
package com.quamemex.fq.question.ui.tg.answerquetg

import org.kodein.di.Copy
import org.kodein.di.DI

class AnswerQueTgActivitySubDIBuilder(
    private val parentDI: () -> DI,
    private val copy: Copy,
) : (DI.MainBuilder) -> Unit {
    override fun invoke(builder: DI.MainBuilder) {
        builder.extend(parentDI(), copy = copy)
        builder.import(answerQueTgDIModule)
    }
}
