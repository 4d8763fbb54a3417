package com.quamemex.fq.question.service.utils.score

import com.welvoria.ll.git.base_logic.bean.question.ExamDetail
import java.math.BigDecimal

/**
 * Scores one leaf question against the option ids (or text) the user gave.
 */
interface ICalcScore {
    fun calcScore(question: ExamDetail.Question, answer: List<String>): BigDecimal

    /**
     * The options marked right (answer 1), in paper order.
     */
    fun getRightAnswer(options: List<ExamDetail.Option>?): List<ExamDetail.Option> {
        return options?.filter { it.answer == 1 } ?: emptyList()
    }
}
