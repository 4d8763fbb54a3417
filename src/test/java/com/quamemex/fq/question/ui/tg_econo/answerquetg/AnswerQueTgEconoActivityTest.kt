package com.quamemex.fq.question.ui.tg_econo.answerquetg

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.hj.jinkao.econo_pro.host.HostRunner
import com.quamemex.fq.ScreenSteps
import com.quamemex.fq.question.pop.FirstPracticePop
import com.quamemex.fq.question.service.impl.QDataCache
import com.quamemex.fq.question.ui.answerquestion.answerweb.web.QuestionJavaScriptInterface
import com.quamemex.fq.question.ui.questionsetting.QuestionSettingActivity
import com.quamemex.fq.question.ui.tg_econo.answerreporttg.AnswerReportTgEconoActivity
import com.welvoria.ll.git.base_logic.utils.SPUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/**
 * The econo paper from Flutter's jumpAnswerQuestionPage through answering (the page's JS entry, choose), submit
 * (saveUserAnswerLog to the stand-in) and the report; then the submit that fails, the view model's error branches.
 */
@RunWith(HostRunner::class)
class AnswerQueTgEconoActivityTest {
    private val steps = ScreenSteps()
    private val host = steps.host
    private val printed = steps.printed
    private val server get() = StandInServer.running!!

    @After
    fun close() {
        server.maintenanceCode = null
        host.close()
        // the paper's answers kept on the device, which the next test's app would find
        listOf(0, 3).forEach { QDataCache.putCacheUserExamLog(it, null); QDataCache.removeSubmitPaperKey(it) }
        SPUtils.putBoolean("isFirstStart", true)
    }

    /** Flutter opens the paper; the first-use settings page (opened over it) is closed as its button does. */
    private fun openPaper(examId: String = "e101", categoryId: String = "cat-day", created: Long = 1767312000000): AnswerQueTgEconoActivity {
        host.exec("""call jumpAnswerQuestionPage {"chapter":{"categoryId":"$categoryId","categoryName":"每日一练"},""" +
                """"exam":{"examId":"$examId","examName":"每日一练 第1期","version":1,"examCreateTime":$created,"pattern":1,"free":1}}""")
        if (host.top is QuestionSettingActivity) tap("next_step_btn")
        return host.top as AnswerQueTgEconoActivity
    }

    private fun waitFor(what: String, ok: () -> Boolean) {
        repeat(150) {
            if (ok()) return
            host.exec("wait 100")
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what\n$printed")
    }

    private fun walk(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(walk(v.getChildAt(i)))
    }

    /** What the page's script does when an option is tapped: justTest.choose(ids). */
    private fun choose(act: AnswerQueTgEconoActivity, page: Int, ids: String) {
        val web = walk(act.fragments[page].requireView()).first { it is WebView } as WebView
        (shadowOf(web).getJavascriptInterface("justTest") as QuestionJavaScriptInterface).choose(ids)
        host.exec("wait 100")
    }

    /** A tap, after the app's guard against taps closer than 500 ms. */
    private fun tap(key: String) {
        host.exec("wait 600")
        host.exec("tap $key")
    }


    private fun submitWithOneEmpty() {
        tap("tvSubmit")
        assertTrue(printed.toString("UTF-8"), steps.shown("您还有未做完的题目"))
        tap("确定")
    }

    @Test
    fun answerSubmitAndReadReport() {
        steps.mainPage()
        steps.login()
        val act = openPaper()
        waitFor("pages") { act.fragments.size == 3 }
        assertEquals("/3", steps.text("tvAllCount"))
        // collected, then taken back: the button follows the question's state
        tap("tvQuestionCollect")
        assertEquals("已收藏", steps.text("tvQuestionCollect"))
        tap("tvQuestionCollect")
        assertEquals("收藏", steps.text("tvQuestionCollect"))
        choose(act, 0, "q1a")   // right
        choose(act, 1, "q2a")   // wrong; q3 stays empty
        submitWithOneEmpty()
        waitFor("report") { host.top is AnswerReportTgEconoActivity }
        // the guide pops went with the answer screen that showed them
        assertTrue(host.roots().flatMap { steps.views(it).toList() }.none { it is FirstPracticePop })
        assertEquals("3题", steps.text("tvTotalNum"))
        assertEquals("1题", steps.text("tvCorrectNum"))
        assertEquals("2题", steps.text("tvErrNum"))
        // Rating rule 1 takes a wrong pick's score off: +2 for q1, -2 for q2.
        assertEquals("0", steps.text("tvScore"))
        // The stand-in's reply to saveUserAnswerLog: a score of 0 beats none of the others (2, 4, 6).
        assertEquals("0%", steps.text("tvBeatRate"))
    }

    /**
     * A submit that fails offers to keep the paper locally; the next opening offers to submit it again, and the
     * report's card numbers run across groups (the first card of the second group is question 3).
     */
    @Test
    fun failedSubmitKeptLocallyThenResubmittedAndReportCardOpensThatQuestion() {
        steps.mainPage()
        steps.login()
        var act = openPaper()
        waitFor("pages") { act.fragments.size == 3 }
        choose(act, 0, "q1a")
        server.maintenanceCode = 0
        submitWithOneEmpty()
        waitFor("failure pop") { steps.shown("暂存本地") }
        server.maintenanceCode = null
        tap("暂存本地")
        assertFalse(host.top is AnswerQueTgEconoActivity)
        assertTrue(QDataCache.containsSubmitPaperKey(0))

        act = openPaper()
        waitFor("resubmit offer") { steps.shown("是否重新尝试提交？") }
        tap("提交")
        waitFor("report") { host.top is AnswerReportTgEconoActivity }
        assertEquals("1题", steps.text("tvCorrectNum"))
        assertFalse(QDataCache.containsSubmitPaperKey(0))

        tap("3")
        val analysis = host.top as AnswerQueTgEconoActivity
        assertEquals(3, analysis.browserIndex)
        assertEquals(4, analysis.trainingMode)
        waitFor("analysis pages") { analysis.fragments.size == 3 }
        assertEquals("3", steps.text("tvCurNum"))
    }

    /** A case question's second child, left through the main pager, is picked again on the answer card: both pagers show it. */
    @Test
    fun cardReturnsToChildLeftThroughMainPager() {
        steps.mainPage()
        steps.login()
        val act = openPaper("e202", "cat-mock", 1767657600000)
        waitFor("pages") { act.fragments.size == 2 }
        steps.cardReturnsToChildLeftThroughMainPager(act.binding.vpWebView, act.binding.vpWebView2)
    }

    /** The load's error branches: the record check failing shows its message and leaves; a paper that can't be read shows the error state. */
    @Test
    fun loadErrorsShowTipOrErrorState() {
        steps.mainPage()
        steps.login()
        server.maintenanceCode = 0
        var act = openPaper()
        waitFor("record tip") { steps.shown("系统维护中，请稍后再试") }
        tap("知道了")
        assertTrue(act.isFinishing || act.isDestroyed)
        server.maintenanceCode = null

        act = openPaper("e999")
        waitFor("error state") { steps.shown("点击重试") }
        assertTrue(act.fragments.isEmpty())
        assertTrue(host.top === act)
    }
}
