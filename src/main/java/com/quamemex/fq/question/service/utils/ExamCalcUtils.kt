package com.quamemex.fq.question.service.utils

import com.quamemex.fq.question.service.utils.score.CalcScoreMulti
import com.quamemex.fq.question.service.utils.score.CalcScoreShort
import com.quamemex.fq.question.service.utils.score.CalcScoreSingle
import com.quamemex.fq.question.service.utils.score.ICalcScore
import com.welvoria.ll.git.base_logic.bean.question.ExamDetail
import com.welvoria.ll.git.base_logic.bean.question.UserExamLog
import com.welvoria.ll.git.base_logic.ext.isEmpty
import com.welvoria.ll.git.base_logic.utils.TimeDiffUtil
import java.math.BigDecimal

/**
 * Scores an answered paper into its UserExamLog.
 */
object ExamCalcUtils {

    private val single = CalcScoreSingle()
    private val multi = CalcScoreMulti()
    private val short = CalcScoreShort()

    /**
     * Question types 1 (单选) and 3 (判断) score on the first answer, 2 (多选) on the picked set,
     * 4 (简答) on any text. Other types score nothing.
     */
    private fun calculator(questionType: Int): ICalcScore? = when (questionType) {
        1, 3 -> single
        2 -> multi
        4 -> short
        else -> null
    }

    /**
     * Walks every leaf question of examDetail (children of a composite question, never the parent),
     * marks the matching log question right or wrong with its score, and fills the log's totals:
     * totalQueCount, achievement (answered count), totalCorrectCount, totalErrorCount (answered and
     * wrong), totalUnanswered, totalScore and queTotalScore (the paper's full marks). An answer is
     * taken from the log, or from the paper when the log lacks the question. With isSubmit the log
     * is also stamped with the submit time (server clock, seconds).
     */
    fun calcUserExamLog(examDetail: ExamDetail, userExamLog: UserExamLog, isSubmit: Boolean) {
        var count = 0
        var answered = 0
        var correct = 0
        var totalScore = BigDecimal.ZERO
        var queTotalScore = BigDecimal.ZERO
        examDetail.groups.forEach { group ->
            forEachLeaf(group.questions) { question ->
                count++
                queTotalScore = BigDecimalUtils.add(question.score, queTotalScore)
                val logQuestion = userExamLog.findQuestion(question)
                val answer: List<String> = logQuestion?.answer ?: question.answers ?: emptyList()
                val isAnswered = !isEmpty(answer) && !isEmpty(answer[0])
                val score = if (isAnswered) {
                    calculator(question.questionType)?.calcScore(question, answer) ?: BigDecimal.ZERO
                } else BigDecimal.ZERO
                val right = isAnswered && isRightAnswer(question, answer)
                if (isAnswered) answered++
                if (right) correct++
                totalScore = totalScore.add(score)
                logQuestion?.let {
                    it.isRight = right
                    it.score = score
                }
            }
        }
        userExamLog.totalQueCount = count
        userExamLog.achievement = answered
        userExamLog.totalCorrectCount = correct
        userExamLog.totalErrorCount = answered - correct
        userExamLog.totalUnanswered = count - answered
        userExamLog.totalScore = totalScore
        userExamLog.queTotalScore = queTotalScore
        if (isSubmit) {
            userExamLog.submitTime = TimeDiffUtil.getUnixTime()
        }
    }

    /**
     * Right means: the first right option for types 1 and 3, exactly the right options for type 2
     * (a paper with no right option accepts any answer, as the calculators do), and any text for
     * type 4.
     */
    private fun isRightAnswer(question: ExamDetail.Question, answer: List<String>): Boolean {
        val rightIds = single.getRightAnswer(question.questionOptions).map { it.optionId }
        return when (question.questionType) {
            1, 3 -> rightIds.isEmpty() || rightIds[0] == answer[0]
            2 -> rightIds.isEmpty() || answer.toSet() == rightIds.toSet()
            4 -> true
            else -> false
        }
    }

    private fun forEachLeaf(questions: List<ExamDetail.Question>?, block: (ExamDetail.Question) -> Unit) {
        questions?.forEach {
            if (!isEmpty(it.child)) forEachLeaf(it.child, block) else block(it)
        }
    }
}

/**
 * The log question answering question, looked up by id across all groups; null when the log does
 * not hold it.
 */
fun UserExamLog.findQuestion(question: ExamDetail.Question): UserExamLog.Question? {
    groups.forEach { group ->
        group.questions.forEach {
            if (it.questionId == question.questionId) return it
        }
    }
    return null
}

/**
 * True when every question of the log has an answer (an empty log counts as finished).
 */
fun UserExamLog.isFinishAnswer(): Boolean {
    return groups.all { group -> group.questions.all { it.isAnswer() } }
}
