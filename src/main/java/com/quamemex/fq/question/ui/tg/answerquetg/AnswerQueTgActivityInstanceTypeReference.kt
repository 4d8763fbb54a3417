package com.quamemex.fq.question.ui.tg.answerquetg

import org.kodein.type.TypeReference

/**
 * Keeps the generic type at runtime so Kodein can resolve AnswerQueTgViewModel.
 */
class AnswerQueTgActivityInstanceTypeReference : TypeReference<AnswerQueTgViewModel>()
