/*
 * Type token that lets the container resolve AnswerQueTgEconoViewModel with its full generic type.
 */
package com.quamemex.fq.question.ui.tg_econo.answerquetg

import org.kodein.type.TypeToken
import org.kodein.type.generic

class AnswerQueTgEconoActivityViewModelType : TypeToken<AnswerQueTgEconoViewModel> by generic()
