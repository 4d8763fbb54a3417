/*
 * Checks that choices made on the first-use settings page carry over to later papers. The first
 * paper opened through jumpAnswerQuestionPage lands on QuestionSettingActivity, where the large
 * font and the auto-next switch are tapped before 设置完毕 leads to the answer screen. A second paper,
 * of another category and exam, then opens straight onto the answer screen. Its page URL and pager
 * position show both settings in effect.
 */
package com.quamemex.fq.question.ui.questionsetting

import android.webkit.WebView
import com.hj.jinkao.econo_pro.host.HostRunner
import com.quamemex.fq.ScreenSteps
import com.quamemex.fq.question.ui.tg_econo.answerquetg.AnswerQueTgEconoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The settings page that the first paper opens: font size and auto-next set there are kept and applied to the next paper. */
@RunWith(HostRunner::class)
class QuestionSettingActivityTest {
    private val s = ScreenSteps()
    private val host = s.host

    @After
    fun close() = s.close()

    private fun openPaper(category: String, examId: String, created: Long) =
        host.exec("""call jumpAnswerQuestionPage {"chapter":{"categoryId":"$category","categoryName":"每日一练"},""" +
                """"exam":{"examId":"$examId","examName":"每日一练","version":1,"examCreateTime":$created,"pattern":1,"free":1}}""")

    @Test
    fun changedSettingAppliesToNextPaperAndIsKept() {
        s.mainPage()
        s.login()
        openPaper("cat-day", "e101", 1767312000000)
        assertTrue(s.log, host.top is QuestionSettingActivity)
        host.exec("tap 大")
        host.exec("tap switchNext")
        host.exec("tap 设置完毕")
        assertTrue(host.top is AnswerQueTgEconoActivity)
        host.exec("back")

        // The cast on the next line throws if the settings page is shown again for this second
        // paper, so it also checks that the page is not repeated.
        openPaper("cat-day-1", "e102", 1767571200000)
        val act = host.top as AnswerQueTgEconoActivity
        s.waitFor("pages") { act.fragments.size == 2 }
        host.exec("page loaded")
        val web = s.views(act.fragments[0].requireView()).first { it is WebView } as WebView
        // The URL loaded after the page-loaded step carries the settings as JSON; textFont 3 is
        // the value the 大 tap is expected to produce.
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.contains("\"textFont\":3"))
        host.exec("page choose q31a")
        // After a choice on the first page, the pager stays on item 0; this is the state the
        // switchNext tap is expected to leave.
        assertEquals(0, act.binding.vpWebView.currentItem)
    }
}
