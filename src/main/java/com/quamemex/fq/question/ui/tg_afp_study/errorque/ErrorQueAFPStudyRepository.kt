/*
 * Holds the question and Tg API clients that the DI module passes in.
 */
package com.quamemex.fq.question.ui.tg_afp_study.errorque

import com.welvoria.ll.git.base_logic.api.ApiQuestion
import com.welvoria.ll.git.base_logic.api.ApiTg

class ErrorQueAFPStudyRepository(
    val api: ApiQuestion,
    val apiTg: ApiTg
)
