/*
 * Plain JUnit tests of ChapterCalcUtils and CourseLogCalcUtils, run on small chapters, records and
 * logs built by the helpers. The first test filters a chapter tree by error and collect records
 * and maps records back to chapters. The second feeds a temp save and then a submit of the same
 * paper into one UserCourseLog. The third checks which unfinished records a resumed paper removes.
 * CourseLogCalcUtils.needRemoveHistoryId is static state that the third test sets, so @After puts
 * it back to null before any later test.
 */
package com.quamemex.fq.question.service.utils

import com.welvoria.ll.git.base_logic.bean.question.CourseChapter
import com.welvoria.ll.git.base_logic.bean.question.ExamDetail
import com.welvoria.ll.git.base_logic.bean.question.UserCourseLog
import com.welvoria.ll.git.base_logic.bean.question.UserExamLog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/** How the chapter tree is filtered by the user's records, and how an answered paper is recorded in the course log. */
class CourseLogRulesTest {

    /**
     * Each exam has version 1 and the name exam-<id>. The chapter is named name-<id>, so
     * assertions can tell which chapter named an item.
     */
    private fun chapter(id: String, vararg examIds: String, child: List<CourseChapter.Chapter> = emptyList()) =
        CourseChapter.Chapter().apply {
            categoryId = id
            categoryName = "name-$id"
            items = examIds.map { e -> CourseChapter.Exam().apply { examId = e; examName = "exam-$e"; version = 1 } }.toMutableList()
            this.child = child.toMutableList()
        }

    /**
     * errorCount is set to the number of ids, so a record given no ids has a count of 0.
     */
    private fun errorItem(cat: String, exam: String, vararg ids: String) = UserCourseLog.ErrorQuestionsItem().apply {
        categoryId = cat; examId = exam; errorCount = ids.size; questionIds = ids.toMutableList()
    }

    private fun collectItem(cat: String, exam: String, vararg ids: String) = UserCourseLog.CollectQuestionsItem().apply {
        categoryId = cat; examId = exam; collectCount = ids.size; questionIds = ids.toMutableList()
    }

    @After
    fun clearRemoveId() {
        CourseLogCalcUtils.needRemoveHistoryId = null
    }

    @Test
    fun chapterTreeKeepsOnlyExamsWithRecords() {
        val root = chapter("c1", "e1", "e2", child = listOf(chapter("c11", "e3"), chapter("c12", "e4")))
        // Only e1 (two ids) and e3 (one id) have errors. e2's record holds no ids and e4 has no
        // record, so both exams go, and c12 is left with nothing.
        ChapterCalcUtils.cascadeFilterErrorQuestions(root, listOf(errorItem("c1", "e1", "q1", "q2"), errorItem("c1", "e2"),
            errorItem("c11", "e3", "q5")))
        assertEquals(listOf("e1"), root.items.map { it.examId })
        assertEquals(2, root.items[0].errorCount)
        assertEquals(listOf("c11"), root.child.map { it.categoryId })   // c12 has no errors left
        assertEquals(1, root.child[0].items[0].errorCount)

        // c2 holds no exams of its own; whether it stays depends only on its child c21.
        val tree = chapter("c2", child = listOf(chapter("c21", "e5")))
        ChapterCalcUtils.cascadeFilterCollectQuestions(tree, listOf(collectItem("c21", "e5", "q9")))
        assertEquals(1, tree.child[0].items[0].collectCount)           // kept: a child holds the exam
        val empty = chapter("c3", "e6", child = listOf(chapter("c31", "e7")))
        // With no records at all, both the root's own exam and its child chapter are removed.
        ChapterCalcUtils.cascadeFilterCollectQuestions(empty, emptyList())
        assertEquals(0, empty.items.size + empty.child.size)

        // Of the three records, one names a chapter that is not in the tree, and c21/e9 is neither
        // in the tree nor has ids; only e5's record comes back.
        val collected = ChapterCalcUtils.calcCollectItems(
            listOf(collectItem("c21", "e5", "q9"), collectItem("gone", "e8", "q1"), collectItem("c21", "e9")),
            mutableListOf(tree)
        )
        assertEquals(listOf("e5"), collected.map { it.examId })
        assertEquals("name-c21", collected[0].categoryName)            // named from the nested chapter
        // Chapter x is not in the tree, so its record is dropped although it has an id.
        val errors = ChapterCalcUtils.calcErrorItems(listOf(errorItem("c11", "e3", "q5"), errorItem("x", "e1", "q1")), mutableListOf(root))
        assertEquals(listOf("e3"), errors.map { it.examId })
        // no chapter data yet: every item is kept, one without questions too
        assertEquals(2, ChapterCalcUtils.calcErrorItems(listOf(errorItem("c1", "e2"), errorItem("x", "e1", "q1")), null).size)
    }

    /**
     * One group, with q1 to q3. The logs made by answered() use the same ids, so each log question
     * matches a paper question.
     */
    private val paper = ExamDetail().apply {
        examId = "e1"
        groups = listOf(ExamDetail.Group().apply {
            groupId = "1"
            questions = listOf("q1", "q2", "q3").map { id -> ExamDetail.Question().apply { questionId = id } }
        })
    }

    /**
     * Sets the totals by hand. For example, answered("h2", "q1") gives 1 correct and 2 errors (q2,
     * q3), and those become e1's error ids after the submit.
     */
    private fun answered(historyId: String, vararg right: String) = UserExamLog().apply {
        examId = "e1"
        this.historyId = historyId
        groups = listOf(UserExamLog.Group().apply {
            groupId = "1"
            questions = listOf("q1", "q2", "q3").map { id -> UserExamLog.Question().apply { questionId = id; isRight = id in right } }
        })
        totalQueCount = 3; achievement = 3; totalCorrectCount = right.size; totalErrorCount = 3 - right.size
    }

    @Test
    fun tempSaveThenSubmitRecordsUnfinishedHistoryErrorsAndCollects() {
        val chapter = chapter("c1", "e1")
        val exam = chapter.items[0]
        // e1 already has an error record (q1) and a collect record (old). e2 has records and one
        // history entry, with achievement 5 and 4 correct, which the submit's totals are added to.
        val log = UserCourseLog().apply {
            errorQuestions.items = mutableListOf(errorItem("c1", "e1", "q1"), errorItem("c2", "e2", "q7", "q8"))
            collectQuestions.items = mutableListOf(collectItem("c1", "e1", "old"), collectItem("c2", "e2", "q7"))
            history = mutableListOf(UserCourseLog.History().apply { examId = "e2"; achievement = 5; correctCount = 4 })
        }
        val collect = collectItem("c1", "e1", "q2", "gone")
        // a temp save: the paper is listed as unfinished and becomes the last answer
        CourseLogCalcUtils.calcUserCourseLog(paper, log, answered("h1"), chapter, exam, collect, 1, 0, "", true, false)
        // The temp save adds no history: only e2's entry is there.
        assertEquals(listOf("h1"), log.unCompleteAnswer.map { it.historyId })
        assertSame(log.unCompleteAnswer[0], log.lastAnswer)
        assertEquals(1, log.history.size)
        assertEquals(2, log.deviceType)

        // the submit under a new collection with update: ids no longer in the paper are dropped
        CourseLogCalcUtils.calcCollections(paper, log, exam, collect, true)
        assertEquals(listOf("q2"), log.collectQuestions.items.last().questionIds)
        assertEquals(2, log.collectQuestions.collectCount)              // 1 of e2 + 1 of e1, the old e1 entry replaced

        // Submitted with h1 as the earlier history id: h1's unfinished record and the last answer
        // that points at it are both removed.
        CourseLogCalcUtils.calcUserCourseLog(paper, log, answered("h2", "q1"), chapter, exam, null, 1, 0, "h1", false, true)
        assertEquals(0, log.unCompleteAnswer.size)
        assertNull(log.lastAnswer)
        // The new entry goes in front of the existing one, whose historyId was never set.
        assertEquals(listOf("h2", null), log.history.map { it.historyId })
        assertEquals(8, log.achievement)                                // 3 + 5
        assertEquals(5, log.correctCount)                               // 1 + 4
        assertEquals(2, log.answerTimes)
        assertEquals(listOf("h2"), log.examVersionHistory.map { it.historyId })
        val mine = log.errorQuestions.items.last()
        // e1's error record is replaced, not merged: the earlier q1 is gone now that q1 is
        // answered right.
        assertEquals(listOf("q2", "q3"), mine.questionIds)
        assertEquals("h2", mine.historyId)
        assertEquals(2, log.errorQuestions.items.size)
        assertEquals(4, log.errorQuestions.errorCount)                  // 2 of e2 + 2 of e1
    }

    @Test
    fun resumedPaperRemovesOnlyItsOwnUnfinishedRecord() {
        val chapter = chapter("c1", "e1")
        val exam = chapter.items[0]
        // Each record uses trainingMode 2, the same number the calls below pass.
        fun unfinished(id: String?) = UserCourseLog.UnCompleteAnswer().apply { examId = "e1"; historyId = id; trainingMode = 2 }
        val log = UserCourseLog().apply { unCompleteAnswer = mutableListOf(unfinished(null), unfinished("h5"), unfinished("h6")) }
        log.lastAnswer = log.unCompleteAnswer[2]
        // the record of the old history id goes; a record without history id stays
        CourseLogCalcUtils.calcUserCourseLog(paper, log, answered("h9"), chapter, exam, null, 2, 4, "h5", true, true)
        // The new record h9 goes to the front; the untouched records keep their order.
        assertEquals(listOf("h9", null, "h6"), log.unCompleteAnswer.map { it.historyId })
        // the one the repository names (the exam's unfinished record) goes too, and the last answer with it
        log.lastAnswer = log.unCompleteAnswer[2]
        // This static id is read by the next call; the old history id passed to that call (h7)
        // matches no record here.
        CourseLogCalcUtils.needRemoveHistoryId = "h6"
        CourseLogCalcUtils.calcUserCourseLog(paper, log, answered("h10"), chapter, exam, null, 2, 4, "h7", false, true)
        assertEquals(listOf("h9", null), log.unCompleteAnswer.map { it.historyId })
        assertNull(log.lastAnswer)
    }
}
