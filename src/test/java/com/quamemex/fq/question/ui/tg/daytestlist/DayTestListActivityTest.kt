package com.quamemex.fq.question.ui.tg.daytestlist

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.git.ry.third.countdownview.CountdownView
import com.hj.jinkao.econo_pro.host.HostRunner
import com.quamemex.fq.ScreenSteps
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

/**
 * The daily-test list as Flutter opens it (page /DayTestPage) after its login, user, course and
 * category events: a tab per daily-test chapter (CourseChapterFragment), the countdown to the
 * exam, and the last unfinished paper.
 */
@RunWith(HostRunner::class)
class DayTestListActivityTest {
    private val steps = ScreenSteps()
    private val host = steps.host
    private val printed = steps.printed

    @After
    fun close() = steps.close()

    @Test
    fun showsChaptersCountdownAndLastPaperAndOpensThem() {
        steps.mainPage()
        steps.login()
        host.exec("""event categoryId_f2n {"courseCode":"JJS-ZJ-JJJC"}""")
        host.exec("push /DayTestPage {}")
        host.exec("wait 3000")
        assertTrue("top: ${host.top}\n$printed", host.top is DayTestListActivity)

        // one tab per sub-chapter of 每日一练, each listing its papers
        assertTrue(host.find("第一周").isShown && host.find("第二周").isShown)
        val paper = host.find("每日一练 第2期")
        // the seed's exam starts at 1825372800 (unix seconds)
        val countdown = host.find("countdownView") as CountdownView
        val left = 1825372800L * 1000 - System.currentTimeMillis()
        assertTrue("${countdown.remainTime} vs $left", Math.abs(countdown.remainTime - left) < 60_000)
        assertEquals("每日一练 第3期", (host.find("tvLastQuestion") as TextView).text.toString())

        // a paper of a chapter opens for answering
        host.exec("wait 1000") // a tap right after another is taken for a double tap
        (paper.parent as View).performClick()
        answer("cat-day-1", "e102", 0, 1)
        // the last unfinished paper goes on in its training mode
        host.exec("wait 1000")
        host.find("llLastQuestion").performClick()
        answer("cat-day-2", "e103", 4, 1)
    }

    private fun answer(categoryId: String, examId: String, showState: Int, trainingMode: Int) {
        ShadowLooper.idleMainLooper()
        val i: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(AnswerQueTgEconoActivity::class.java.name, i.component?.className)
        assertEquals(categoryId, (i.getSerializableExtra("chapter") as CourseChapter.Chapter).categoryId)
        assertEquals(examId, (i.getSerializableExtra("exam") as CourseChapter.Exam).examId)
        assertEquals(listOf(showState, trainingMode, -1), listOf("courseChapterShowState", "trainingMode", "browserIndex").map { i.getIntExtra(it, -9) })
        assertTrue(i.getBooleanExtra("errorEnable", false))
    }
}
