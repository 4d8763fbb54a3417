package com.quamemex.fq.question.ui.tg.errorque

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hj.jinkao.econo_pro.host.HostRunner
import com.quamemex.fq.ScreenSteps
import com.quamemex.fq.question.R
import com.quamemex.fq.question.service.impl.QDataCache
import com.quamemex.fq.question.ui.tg_econo.answerquetg.AnswerQueTgEconoActivity
import com.welvoria.ll.git.base_logic.bean.question.CourseChapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The error-question book as Flutter opens it (page /ErrorQuePage) after its login events. */
@RunWith(HostRunner::class)
class ErrorQueActivityTest {
    private val steps = ScreenSteps()
    private val host = steps.host
    private val printed = steps.printed

    @After
    fun close() = steps.close()

    @Test
    fun showsErrorsNewestFirstAndOpensTheTappedQuestion() {
        steps.mainPage()
        steps.login()
        host.exec("push /ErrorQuePage {}")
        host.exec("wait 3000")
        assertTrue("top: ${host.top}\n$printed", host.top is ErrorQueActivity)

        // the log the server holds for user 1001 (the seed's, or as other tests' submits left it)
        val log = QDataCache.userCourseLog!!
        assertTrue(log.errorQuestions.items.any { it.examId == "e201" })
        assertEquals("${log.achievement}", steps.text("tvTotal"))
        assertEquals("${log.correctCount}", steps.text("tvCorrect"))
        assertEquals("${log.errorQuestions.errorCount}", steps.text("tvError"))
        assertEquals("${log.errorQuestions.errorCount * 100 / log.achievement}%", steps.text("tvErrRate"))
        // the paper with errors saved last comes first
        val rv = host.find("rv") as RecyclerView
        val rows = (1 until rv.childCount).map { rv.getChildAt(it) }
        assertEquals(log.errorQuestions.items.reversed().map { it.examName }, rows.map { textIn(it, R.id.tvTitle) })
        val row = rows.first { textIn(it, R.id.tvTitle) == "模拟考试（一）" }
        val item = log.errorQuestions.items.first { it.examId == "e201" }
        assertEquals("${item.errorCount}", textIn(row, R.id.tvErrNum))

        // the error count opens the numbers of the wrong questions; number 2 opens the second one
        row.findViewById<View>(R.id.tvErrNum).performClick()
        ShadowLooper.idleMainLooper()
        val sort = (host.find("rv") as RecyclerView).let { r ->
            (1 until r.childCount).map { r.getChildAt(it) }.first { textIn(it, R.id.tvTitle) == "模拟考试（一）" }
        }.findViewById<RecyclerView>(R.id.rvSort)
        assertEquals(item.errorCount, sort.childCount)
        host.exec("wait 1000") // a tap right after another is taken for a double tap
        sort.getChildAt(1).performClick()
        answer("cat-mock", "e201", 4, 2)

        // "练错题" practises all of the paper's errors from the first
        host.exec("wait 1000")
        rows.first { textIn(it, R.id.tvTitle) == "每日一练 第1期" }.findViewById<View>(R.id.tvPracticeErr).performClick()
        answer("cat-day", "e101", 2, 0)
    }

    /** The answer screen the tap started (taken off the queue, so it is not opened here). */
    private fun answer(categoryId: String, examId: String, trainingMode: Int, browserIndex: Int) {
        ShadowLooper.idleMainLooper()
        val i: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(AnswerQueTgEconoActivity::class.java.name, i.component?.className)
        assertEquals(categoryId, (i.getSerializableExtra("chapter") as CourseChapter.Chapter).categoryId)
        assertEquals(examId, (i.getSerializableExtra("exam") as CourseChapter.Exam).examId)
        assertEquals(1, i.getIntExtra("courseChapterShowState", -9))
        assertEquals(trainingMode, i.getIntExtra("trainingMode", -9))
        assertEquals(true, i.getBooleanExtra("errorEnable", false))
        assertEquals(browserIndex, i.getIntExtra("browserIndex", -9))
    }

    private fun textIn(v: View, id: Int): String? = v.findViewById<TextView>(id)?.text?.toString()
}
