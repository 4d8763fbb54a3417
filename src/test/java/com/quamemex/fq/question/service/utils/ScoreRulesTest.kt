/*
 * Unit tests of the three single-question calculators and of ExamCalcUtils.calcUserExamLog, run on
 * questions built by question(). Each option is a pair of a right flag (1 right, 0 wrong) and its
 * score, and gets the id <question id>-<index>. Scores are compared by value, so a result of 1.0
 * matches an expected 1.
 */
package com.quamemex.fq.question.service.utils

import com.quamemex.fq.question.service.utils.score.CalcScoreMulti
import com.quamemex.fq.question.service.utils.score.CalcScoreShort
import com.quamemex.fq.question.service.utils.score.CalcScoreSingle
import com.welvoria.ll.git.base_logic.bean.question.ExamDetail
import com.welvoria.ll.git.base_logic.bean.question.UserExamLog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal

/** The score rules of one question (single, multi, short answer) and of a whole answered paper. */
class ScoreRulesTest {

    /**
     * ratintRule takes the rule number as given. Options are numbered from 0, so the second option
     * of question s is s-1.
     */
    private fun question(id: String, type: Int, score: String, rule: Int, vararg options: Pair<Int, String>) =
        ExamDetail.Question().apply {
            questionId = id
            questionType = type
            this.score = BigDecimal(score)
            ratintRule = rule
            questionOptions = options.mapIndexed { i, (right, s) ->
                ExamDetail.Option().apply { optionId = "$id-$i"; answer = right; this.score = BigDecimal(s) }
            }
        }

    /**
     * compareTo ignores scale, where BigDecimal.equals would tell 1.0 and 1 apart.
     */
    private fun assertScore(expected: String, actual: BigDecimal) =
        assertEquals("score $actual", 0, BigDecimal(expected).compareTo(actual))

    @Test
    fun singleChoiceScoresTheFirstAnswerAgainstTheFirstRightOption() {
        val calc = CalcScoreSingle()
        // s-1 is the only right option. Under rule 1, picking the wrong s-0 gives the question's
        // score as a minus (-2).
        val rule1 = question("s", 1, "2", 1, 0 to "0", 1 to "2", 0 to "0")
        assertScore("2", calc.calcScore(rule1, listOf("s-1")))
        assertScore("-2", calc.calcScore(rule1, listOf("s-0")))
        assertScore("2", calc.calcScore(rule1, listOf("s-1", "s-0")))     // only the first entry counts
        assertScore("0", calc.calcScore(rule1, emptyList()))
        // Here the right option is j-0, so picking j-1 is the wrong pick.
        val judge = question("j", 3, "1", 0, 1 to "1", 0 to "0")
        assertScore("0", calc.calcScore(judge, listOf("j-1")))             // no minus marks without rule 1
        assertScore("1", calc.calcScore(judge, listOf("j-0")))
        // m-0 is right, yet a type-2 question given to this calculator scores 0.
        assertScore("0", calc.calcScore(question("m", 2, "2", 1, 1 to "2"), listOf("m-0")))
    }

    @Test
    fun multiChoiceTakesMarksForWrongPicksAndPartsUnderRuleTwo() {
        val calc = CalcScoreMulti()
        // a-0 and a-1 are right. Picking a-0, a-2 and a-3 gives minus the wrong picks' option
        // scores, 1 + 0.5 = 1.5, and the right a-0 adds nothing. A lone right pick gives 0 under
        // rule 1.
        val rule1 = question("a", 2, "4", 1, 1 to "1", 1 to "1", 0 to "1", 0 to "0.5")
        assertScore("4", calc.calcScore(rule1, listOf("a-1", "a-0")))
        assertScore("-1.5", calc.calcScore(rule1, listOf("a-0", "a-2", "a-3")))
        assertScore("0", calc.calcScore(rule1, listOf("a-0")))
        // Under rule 2, each right pick adds its option score (0.5 + 0.5 = 1.0). Any wrong pick
        // among them makes the result 0.
        val rule2 = question("b", 2, "2", 2, 1 to "0.5", 1 to "0.5", 1 to "0.5", 0 to "0")
        assertScore("1.0", calc.calcScore(rule2, listOf("b-0", "b-2")))
        assertScore("0", calc.calcScore(rule2, listOf("b-0", "b-3")))
        assertScore("0", calc.calcScore(rule2, emptyList()))
        assertScore("3", calc.calcScore(question("c", 2, "3", 1, 0 to "0"), listOf("c-0")))
    }

    @Test
    fun shortAnswerScoresInFullForAnyTextInItsFirstEntry() {
        val calc = CalcScoreShort()
        val q = question("t", 4, "5", 0)
        assertScore("5", calc.calcScore(q, listOf("需求弹性")))
        // Only the first entry is checked: an empty first entry scores 0 whatever follows it.
        assertScore("0", calc.calcScore(q, listOf("", "需求弹性")))
        assertScore("0", calc.calcScore(q, emptyList()))
        assertScore("0", calc.calcScore(question("u", 1, "5", 0, 1 to "5"), listOf("u-0")))
    }

    @Test
    fun answeredPaperGetsItsTotalsAndRightMarks() {
        val single = question("q1", 1, "2", 1, 1 to "2", 0 to "0")
        val multi = question("q2", 2, "2", 1, 1 to "1", 1 to "1", 0 to "1")
        val child1 = question("q3", 1, "1", 0, 1 to "1", 0 to "0")
        val child2 = question("q4", 4, "3", 0)
        val parent = question("p", 0, "0", 0).apply { child = listOf(child1, child2) }
        val detail = ExamDetail().apply {
            groups = listOf(ExamDetail.Group().apply { groupId = "1"; questions = listOf(single, multi) },
                ExamDetail.Group().apply { groupId = "2"; questions = listOf(parent) })
        }
        // All four answers sit in group 1 of the log, while q3 and q4 are in group 2 under parent
        // p. The totals below still count them, so answers are matched to questions by id.
        val answers = mapOf("q1" to listOf("q1-0"), "q2" to listOf("q2-0", "q2-2"), "q3" to listOf<String>(), "q4" to listOf("text"))
        val log = UserExamLog().apply {
            groups = listOf(UserExamLog.Group().apply {
                groupId = "1"
                questions = answers.map { (id, a) -> UserExamLog.Question().apply { questionId = id; answer = a } }
            })
        }
        ExamCalcUtils.calcUserExamLog(detail, log, false)
        assertEquals(4, log.totalQueCount)                  // leaves only: the parent is not a question
        // 2 right (q1, q4) plus 1 wrong (q2); q3, which has no answer, is not counted.
        assertEquals(3, log.achievement)
        assertEquals(2, log.totalCorrectCount)
        assertEquals(1, log.totalErrorCount)
        assertEquals(1, log.totalUnanswered)
        assertScore("4", log.totalScore)                     // 2 - 1 (wrong pick under rule 1) + 0 + 3
        // Every leaf's full score added up: 2 + 2 + 1 + 3.
        assertScore("8", log.queTotalScore)
        val byId = log.groups[0].questions.associateBy { it.questionId }
        assertTrue(byId["q1"]!!.isRight)
        assertFalse(byId["q2"]!!.isRight)
        // One wrong pick, q2-2, whose option score is 1; the right pick q2-0 adds nothing under
        // rule 1.
        assertScore("-1", byId["q2"]!!.score)
        assertFalse(byId["q3"]!!.isRight)
        assertEquals(0L, log.submitTime)
    }
}
