package com.quamemex.fq.question.ui.questionsetting

import com.welvoria.ll.git.base_logic.api.ApiQuestion

/**
 * Api服务 of the settings screen: the course list for the data-fix picker and the fix itself.
 */
class QuestionSettingRepository(val api: ApiQuestion)
