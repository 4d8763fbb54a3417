/*
 * Holds the two API clients injected by the day test list DI module.
 */
package com.quamemex.fq.question.ui.tg.daytestlist

import com.welvoria.ll.git.base_logic.api.ApiQuestion
import com.welvoria.ll.git.base_logic.api.ApiTg

class DayTestListRepository(
        val api: ApiQuestion,
        val apiTg: ApiTg) {
}
