package com.quamemex.fq.question.ui.tg_econo.answerquetg

import com.welvoria.ll.git.base_logic.api.ApiQuestion

/**
 * Api服务 of the Econo answering screen. The view model calls the question API directly through
 * [api]; bound per activity lifecycle by [answerQueTgEconoDIModule].
 */
class AnswerQueTgEconoRepository(val api: ApiQuestion)
