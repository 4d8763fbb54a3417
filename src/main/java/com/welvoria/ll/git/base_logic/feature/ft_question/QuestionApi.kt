package com.welvoria.ll.git.base_logic.feature.ft_question

import com.welvoria.ll.git.base_logic.config.RConfig
import com.welvoria.ll.git.base_logic.ext.router

object QuestionApi {
    /**
     * The question module's provider, looked up through ARouter on first use. The cast throws if
     * the route yields no QuestionService.
     */
    val api: QuestionService by lazy {
        router().build(RConfig.FtQuestion.questionService).navigation() as QuestionService
    }
}
