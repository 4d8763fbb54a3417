/*
 * Holds the question API so the view model can reach it.
 */
package com.quamemex.fq.question.ui.tg.errorque

import com.welvoria.ll.git.base_logic.api.ApiQuestion

class ErrorQueRepository (val api: ApiQuestion)
