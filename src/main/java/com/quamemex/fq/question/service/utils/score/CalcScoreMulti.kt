/*
 * Scores a multiple-choice answer: a chosen wrong option overrides everything, a complete set of
 * right options earns question.score, and a partial set earns per-option scores only when
 * ratintRule is 2.
 */
package com.quamemex.fq.question.service.utils.score

import com.quamemex.fq.question.service.utils.BigDecimalUtils
import com.welvoria.ll.git.base_logic.bean.question.ExamDetail
import com.welvoria.ll.git.base_logic.ext.isEmpty

import java.math.BigDecimal

class CalcScoreMulti : ICalcScore {
    override fun calcScore(question: ExamDetail.Question, answer: List<String>): BigDecimal {
        return when {
            question.questionType != 2 -> {
                BigDecimal.ZERO
            }

            isEmpty(answer) -> {
                BigDecimal.ZERO
            }

            // Options are taken from the question's own list, so duplicate or unknown ids in
            // answer never add score.
            isEmpty(getRightAnswer(question.questionOptions)).not() -> {
                val tRightOptions =
                    question.questionOptions.filter { it.answer == 1 && answer.contains(it.optionId) }
                val tErrorOptions =
                    question.questionOptions.filter { it.answer == 0 && answer.contains(it.optionId) }

                if (!isEmpty(tErrorOptions)) {
                    if (question.ratintRule == 1)
                        // Example: choosing a wrong option scored 1 under rule 1 gives -1.
                        BigDecimalUtils.multiply(sumScore(tErrorOptions), BigDecimal("-1"))
                    else BigDecimal.ZERO
                } else if (tRightOptions.size == getRightAnswer(question.questionOptions).size) {
                    question.score
                } else
                    if (question.ratintRule == 2)
                        // Example: with right options scored 2 and 3, choosing only the first
                        // gives 2.
                        sumScore(tRightOptions)
                    else
                        BigDecimal.ZERO
            }

            else -> question.score
        }
    }

    /**
     * Returns zero for an empty list.
     */
    fun sumScore(options: List<ExamDetail.Option>): BigDecimal {
        var score = BigDecimal.ZERO
        options.forEach { score = BigDecimalUtils.add(it.score, score) }
        return score
    }
}
