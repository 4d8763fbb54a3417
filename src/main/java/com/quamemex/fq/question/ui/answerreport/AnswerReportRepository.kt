package com.quamemex.fq.question.ui.answerreport

import com.welvoria.ll.git.base_logic.api.ApiQuestion

/**
 * Api服务 of the report screen: the view model loads a history's exam log through [api].
 */
class AnswerReportRepository(val api: ApiQuestion)
