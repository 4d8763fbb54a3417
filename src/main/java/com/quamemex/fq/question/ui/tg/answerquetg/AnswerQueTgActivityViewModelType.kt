package com.quamemex.fq.question.ui.tg.answerquetg

import org.kodein.type.TypeToken
import org.kodein.type.generic

/**
 * Keeps the generic type at runtime so Kodein can resolve AnswerQueTgViewModel. Kaverit's
 * TypeReference is internal to Kodein, so the token comes from its public generic() instead.
 */
class AnswerQueTgActivityViewModelType : TypeToken<AnswerQueTgViewModel> by generic<AnswerQueTgViewModel>()
