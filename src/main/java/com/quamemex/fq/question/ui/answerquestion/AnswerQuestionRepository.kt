package com.quamemex.fq.question.ui.answerquestion

import com.welvoria.ll.git.base_logic.api.ApiQuestion

/**
 * Api服务 of the HJJY answering screen; the view model calls the question API through [api].
 */
class AnswerQuestionRepository(val api: ApiQuestion)
