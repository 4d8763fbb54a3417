/*
 * Scores type-1 and type-3 questions by comparing only the first chosen id with the first option
 * getRightAnswer returns. On a mismatch it gives the negated full score when ratintRule is 1, and
 * zero otherwise.
 */
package com.quamemex.fq.question.service.utils.score

import com.quamemex.fq.question.service.utils.BigDecimalUtils
import com.welvoria.ll.git.base_logic.bean.question.ExamDetail
import com.welvoria.ll.git.base_logic.ext.isEmpty

import java.math.BigDecimal

class CalcScoreSingle : ICalcScore {

    override fun calcScore(question: ExamDetail.Question, answer: List<String>): BigDecimal {
        val rightAnswer = getRightAnswer(question.questionOptions)
        return when {
            question.questionType != 1 && question.questionType != 3 -> {
                BigDecimal.ZERO
            }

            isEmpty(answer) -> {
                BigDecimal.ZERO
            }

            // If getRightAnswer returns nothing, any non-empty answer falls through to the full
            // score.
            isEmpty(rightAnswer)
                .not() && rightAnswer[0].optionId != answer[0] -> {
                if (question.ratintRule == 1) {
                    BigDecimalUtils.multiply(question.score, BigDecimal("-1"))
                } else BigDecimal.ZERO
            }

            else -> question.score
        }
    }


}
