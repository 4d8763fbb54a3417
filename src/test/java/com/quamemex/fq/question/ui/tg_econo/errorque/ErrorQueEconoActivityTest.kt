/*
 * Drives the app from the main page through login to the Flutter route /ErrorQueEconoPage, then
 * checks the native error-book screen against the course log held in QDataCache: the four summary
 * texts, the row titles and the banner. It then opens one paper's question numbers, taps the first
 * and checks the intent the screen starts. ScreenSteps holds the running host and its printed
 * output, and close() shuts them down after the test.
 */
package com.quamemex.fq.question.ui.tg_econo.errorque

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

/** The econo error-question book as Flutter opens it (page /ErrorQueEconoPage) after its login events. */
@RunWith(HostRunner::class)
class ErrorQueEconoActivityTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own ScreenSteps and host.
     */
    private val steps = ScreenSteps()
    private val host = steps.host
    private val printed = steps.printed

    @After
    fun close() = steps.close()

    @Test
    fun showsErrorsWithBannerAndOpensTheTappedQuestion() {
        // The order matters: the page shows the log that is there only after login, and the !!
        // below fails if QDataCache holds none.
        steps.mainPage()
        steps.login()
        host.exec("push /ErrorQueEconoPage {}")
        host.exec("wait 3000")
        assertTrue("top: ${host.top}\n$printed", host.top is ErrorQueEconoActivity)

        val log = QDataCache.userCourseLog!!
        assertEquals("共练习了${log.achievement}题", steps.text("tvTotal"))
        assertEquals("答对${log.correctCount}题", steps.text("tvCorrect"))
        assertEquals("答错${log.errorQuestions.errorCount}题", steps.text("tvError"))
        // Integer division truncates, so 3 errors out of 8 practised gives 300 / 8 = 37 and the
        // text ends in 37%. An achievement of 0 would throw here.
        assertEquals("错误率${log.errorQuestions.errorCount * 100 / log.achievement}%", steps.text("tvErrRate"))
        val rv = host.find("rv") as RecyclerView
        // Only rows attached to the RecyclerView are read, so the whole list is compared only
        // while every row is laid out.
        val titles = (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<TextView>(R.id.tvTitle)?.text?.toString() }
        // The screen lists the items last first: items A, B, C show as rows C, B, A.
        assertEquals(log.errorQuestions.items.reversed().map { it.examName }, titles)
        // the bottom banner row comes from the server's banner file
        assertTrue(host.find("banner").isShown)

        // the first wrong question of the paper on top
        val item = log.errorQuestions.items.last()
        val row = (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tvTitle)?.text == item.examName }
        // Tapping the error count opens the row's rvSort list of question numbers. Idling the main
        // looper runs the work posted for it.
        row.findViewById<View>(R.id.tvErrNum).performClick()
        ShadowLooper.idleMainLooper()
        val sort = (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvTitle)?.text == item.examName }.findViewById<RecyclerView>(R.id.rvSort)
        assertEquals("1", (sort.getChildAt(0).findViewById<TextView>(R.id.tvSort)).text.toString())
        host.exec("wait 1000") // a tap right after another is taken for a double tap
        sort.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        // Robolectric records started intents instead of launching them, and nextStartedActivity
        // takes the latest one.
        val i = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(AnswerQueTgEconoActivity::class.java.name, i.component?.className)
        assertEquals(item.categoryId, (i.getSerializableExtra("chapter") as CourseChapter.Chapter).categoryId)
        assertEquals(item.examId, (i.getSerializableExtra("exam") as CourseChapter.Exam).examId)
        // Each default (-9 here, the opposite boolean below) differs from the expected value, so a
        // missing extra fails the check instead of passing by default.
        assertEquals(listOf(1, 4, 1), listOf("courseChapterShowState", "trainingMode", "browserIndex").map { i.getIntExtra(it, -9) })
        assertEquals(listOf(true, false), listOf(i.getBooleanExtra("errorEnable", false), i.getBooleanExtra("lookTgAnswer", true)))
    }
}
