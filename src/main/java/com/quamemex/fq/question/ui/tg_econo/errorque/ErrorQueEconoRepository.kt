package com.quamemex.fq.question.ui.tg_econo.errorque

import com.welvoria.ll.git.base_logic.api.ApiQuestion
import com.welvoria.ll.git.base_logic.api.ApiTg

/**
 * 错题模块所用的Api服务
 */
class ErrorQueEconoRepository(val api: ApiQuestion, val apiTg: ApiTg)
