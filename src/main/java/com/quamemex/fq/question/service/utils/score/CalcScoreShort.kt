/*
 * Gives full marks to any type-4 answer whose list and first entry are non-empty, whatever the
 * content, and zero otherwise; entries after the first are ignored.
 */
package com.quamemex.fq.question.service.utils.score

import com.welvoria.ll.git.base_logic.bean.question.ExamDetail
import com.welvoria.ll.git.base_logic.ext.isEmpty

import java.math.BigDecimal

class CalcScoreShort : ICalcScore {
    override fun calcScore(question: ExamDetail.Question, answer: List<String>): BigDecimal {
        return when {
            question.questionType != 4 -> {
                BigDecimal.ZERO
            }

            isEmpty(answer) || isEmpty(answer[0]) -> {
                BigDecimal.ZERO
            }

            else -> question.score
        }
    }
}
