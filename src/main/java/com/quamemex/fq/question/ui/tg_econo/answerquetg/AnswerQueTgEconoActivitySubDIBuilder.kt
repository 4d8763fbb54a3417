/*
 * Builds a child container. The parent's bindings are extended first, using the given copy mode,
 * and then answerQueTgEconoDIModule adds its own bindings on top.
 */
package com.quamemex.fq.question.ui.tg_econo.answerquetg

import org.kodein.di.Copy
import org.kodein.di.DI

class AnswerQueTgEconoActivitySubDIBuilder(private val parentDI: () -> DI,
                                                  private val copy: Copy) : (DI.MainBuilder) -> Unit {
    override fun invoke(builder: DI.MainBuilder) {
        builder.extend(parentDI(), copy = copy)
        builder.import(answerQueTgEconoDIModule)
    }
}
