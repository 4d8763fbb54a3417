package com.quamemex.fq.question.ui.tg_econo.answerquetg

import org.kodein.type.TypeReference

/**
 * Kodein type token that keeps the view model's generic type for lookup.
 */
class AnswerQueTgEconoActivityViewModelType : TypeReference<AnswerQueTgEconoViewModel>()
