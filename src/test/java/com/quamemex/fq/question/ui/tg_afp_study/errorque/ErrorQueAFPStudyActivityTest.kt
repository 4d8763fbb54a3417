/*
 * Opens the AFP-study error book through a pushed route after login and checks it against the
 * course log cached in QDataCache. The header must show the practised total and error rate, and
 * the list must hold one row per erring paper, in reverse log order. The test then taps 练错题 on the
 * mock paper's row. Rather than opening the answer screen, it reads the Intent the tap queued and
 * checks its target class, chapter, exam and int extras.
 */
package com.quamemex.fq.question.ui.tg_afp_study.errorque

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

/** The AFP-study error-question book as Flutter opens it (page /ErrorQueAFPStudyActivity) after its login events. */
@RunWith(HostRunner::class)
class ErrorQueAFPStudyActivityTest {
    private val steps = ScreenSteps()
    private val host = steps.host
    private val printed = steps.printed

    @After
    fun close() = steps.close()

    @Test
    fun showsErrorsAndPractisesAPaper() {
        steps.mainPage()
        steps.login()
        host.exec("push /ErrorQueAFPStudyActivity {}")
        host.exec("wait 3000")
        assertTrue("top: ${host.top}\n$printed", host.top is ErrorQueAFPStudyActivity)

        // achievement must be non-zero here, since the rate below divides by it; the integer
        // division truncates, so 3 errors of 8 give 37%.
        val log = QDataCache.userCourseLog!!
        assertEquals("共练习了${log.achievement}题", steps.text("tvTotal"))
        assertEquals("错误率${log.errorQuestions.errorCount * 100 / log.achievement}%", steps.text("tvErrRate"))
        val rv = host.find("rv") as RecyclerView
        // Only children holding a tvTitle count as paper rows; all other children of the list are
        // dropped before the titles are compared.
        val rows = (0 until rv.childCount).map { rv.getChildAt(it) }.filter { it.findViewById<View>(R.id.tvTitle) != null }
        assertEquals(log.errorQuestions.items.reversed().map { it.examName }, rows.map { it.findViewById<TextView>(R.id.tvTitle).text.toString() })

        // "练错题" on the mock paper practises its errors from the first
        host.exec("wait 1000") // a tap right after another is taken for a double tap
        rows.first { it.findViewById<TextView>(R.id.tvTitle).text == "模拟考试（一）" }.findViewById<View>(R.id.tvPracticeErr).performClick()
        ShadowLooper.idleMainLooper()
        // nextStartedActivity takes the Intent off Robolectric's queue, so the answer screen is
        // checked without being launched.
        val i = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(AnswerQueTgEconoActivity::class.java.name, i.component?.className)
        assertEquals("cat-mock", (i.getSerializableExtra("chapter") as CourseChapter.Chapter).categoryId)
        assertEquals("e201", (i.getSerializableExtra("exam") as CourseChapter.Exam).examId)
        // -9 is returned when an extra is missing, so a missing extra fails the comparison instead
        // of passing as 0.
        assertEquals(listOf(1, 2, 0), listOf("courseChapterShowState", "trainingMode", "browserIndex").map { i.getIntExtra(it, -9) })
        assertTrue(i.getBooleanExtra("errorEnable", false))
    }
}
