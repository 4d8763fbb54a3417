package com.quamemex.fq.question.ui.tg.answerquetg

import com.welvoria.ll.git.base_logic.api.ApiQuestion

/**
 * Carries the question API for the answer screen; the view model calls it directly and also hands
 * it to QuestionDataRepo.
 */
class AnswerQueTgRepository(val api: ApiQuestion)
