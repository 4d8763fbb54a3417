package com.quamemex.fq.question.ui.tg.answerquetg

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.hj.jinkao.econo_pro.host.HostRunner
import com.quamemex.fq.ScreenSteps
import com.quamemex.fq.question.service.impl.QDataCache
import com.quamemex.fq.question.ui.answerquestion.answerweb.web.QuestionJavaScriptInterface
import com.quamemex.fq.question.ui.tg.answerreporttg.AnswerReportTgActivity
import com.welvoria.ll.git.core.App
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/**
 * Answering a paper on the tg answer screen and reading its report. These screens belong to the
 * tg builds of the app (Router picks them when the app is neither HJJY nor econo), so the tests
 * run the app as the AFP build after the econo start; the paper is opened as Flutter does, through
 * the channel method jumpAnswerQuestionPage.
 */
@RunWith(HostRunner::class)
class AnswerQueTgActivityTest {
    private val steps = ScreenSteps()
    private val host = steps.host
    private val printed = steps.printed
    private val appId = App.APPLICATION_ID

    @After
    fun close() {
        StandInServer.running?.maintenanceCode = null
        steps.close()
        App.APPLICATION_ID = appId
    }

    private fun loggedInAsTgApp() {
        steps.mainPage()
        steps.login()
        App.APPLICATION_ID = "com.hj.jinkao.afp_pro"
    }

    /** Two papers of the seed, as Flutter hands a chapter and an exam to jumpAnswerQuestionPage. */
    private val dayPaper = """{"chapter":{"categoryId":"cat-day","categoryName":"每日一练"},""" +
            """"exam":{"examId":"e101","examName":"每日一练 第1期","version":1,"examCreateTime":1767312000000}}"""
    private val mockPaper = """{"chapter":{"categoryId":"cat-mock","categoryName":"模拟考试"},""" +
            """"exam":{"examId":"e201","examName":"模拟考试（一）","version":2,"examCreateTime":1767398400000}}"""

    private val casePaper = """{"chapter":{"categoryId":"cat-mock","categoryName":"模拟考试"},""" +
            """"exam":{"examId":"e202","examName":"模拟考试（二）","version":1,"examCreateTime":1767657600000}}"""

    /** Opens the paper as Flutter does and closes the settings screen and guides shown on first use. */
    private fun open(paper: String): AnswerQueTgActivity {
        host.exec("call jumpAnswerQuestionPage $paper")
        if (host.top is com.quamemex.fq.question.ui.questionsetting.QuestionSettingActivity) host.exec("tap next_step_btn")
        wait { (host.top as? AnswerQueTgActivity)?.fragments?.isNotEmpty() == true }
        listOf("tap ivKnow", "tap 继续做题").forEach { runCatching { host.exec(it) } }
        return host.top as AnswerQueTgActivity
    }

    private fun wait(ok: () -> Boolean) {
        for (i in 0 until 60) {
            if (ok()) return
            host.exec("wait 200")
            Thread.sleep(50)
        }
        host.print()
        throw AssertionError("timed out; top ${host.top}\n$printed")
    }

    /** What the page's script does on a tap: hands the picked option ids to the app's interface. */
    private fun choose(act: AnswerQueTgActivity, page: Int, ids: String) {
        val web = act.fragments[page].binding.webView
        (shadowOf(web).getJavascriptInterface("justTest") as QuestionJavaScriptInterface).choose(ids)
        host.settle()
    }

    @Test
    fun answerSubmitAndReadReport() {
        loggedInAsTgApp()
        val act = open(dayPaper)
        assertTrue(printed.toString("UTF-8").contains("> AnswerQueTgActivity"))
        assertEquals(3, act.fragments.size)
        // The page gets its question once loaded, as a real WebView reports the load.
        val web = act.fragments[0].binding.webView
        // the answer page is an asset of the app
        val page = shadowOf(web).lastLoadedUrl
        act.assets.open(page.removePrefix("file:///android_asset/")).close()
        shadowOf(web).webViewClient.onPageFinished(web, page)
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("javascript:examData({"))
        assertTrue(shadowOf(web).lastLoadedUrl.contains("需求价格弹性大于1时"))
        // q1 right, q2 wrong, q3 left empty
        choose(act, 0, "q1a")
        choose(act, 1, "q2a")
        assertEquals(listOf("q1a"), act.getUserExamLog()!!.groups[0].questions[0].answer)
        // a second save of a question's note updates that note
        listOf("第一次笔记", "第二次笔记").forEach {
            host.exec("wait 600")
            host.exec("tap tvQuestionNote")
            host.exec("type etNote $it")
            host.exec("tap 保存")
            wait { act.viewModel.userNotes?.singleOrNull()?.noteContent == it }
        }
        host.exec("wait 600")
        host.exec("tap tvSubmit")
        host.exec("wait 1000")
        host.exec("tap 确定")
        wait { host.top is AnswerReportTgActivity }
        assertEquals("每日一练 第1期", steps.text("tvExamName"))
        assertEquals("3", steps.text("tvTotalNum"))
        assertEquals("1", steps.text("tvCorrectNum"))
        assertEquals("2", steps.text("tvErrNum"))
        // a wrong single choice takes its marks off under rule 1: 2 - 2
        assertEquals("0.00", steps.text("tvScore"))
        // the score block comes from the server's reply to saveUserAnswerLog
        assertTrue(steps.text("tvBeatRate").endsWith("%"))
        assertEquals(null, QDataCache.getCacheUserExamLog(0))
        // the card cell "3" (the first of the second group) opens question 3 for review, analysis shown
        val card = host.find("rvAnswerCard") as ViewGroup
        fun cells(v: View): List<TextView> = if (v is ViewGroup) (0 until v.childCount).flatMap { cells(v.getChildAt(it)) }
            else listOfNotNull((v as? TextView)?.takeIf { it.isShown && it.text == "3" })
        var cell: View = cells(card).single()
        while (!cell.hasOnClickListeners()) cell = cell.parent as View
        cell.performClick()
        host.settle()
        wait { (host.top as? AnswerQueTgActivity)?.fragments?.isNotEmpty() == true }
        val review = host.top as AnswerQueTgActivity
        assertEquals(4, review.trainingMode)
        assertEquals(2, review.binding.vpWebView.currentItem)
        assertEquals("3", steps.text("tvCurNum"))
        assertTrue(review.showAnalysis())
    }

    /** The kept answer card's 交卷 with every question answered submits at once; the submit saves the return visit. */
    @Test
    fun cardSubmitWithAllAnsweredSavesReturnVisit() {
        loggedInAsTgApp()
        val act = open(dayPaper)
        host.exec("wait 600")
        host.exec("tap tvQuestionCard")
        host.exec("tap ivClose")
        choose(act, 0, "q1a")
        choose(act, 1, "q2c")
        choose(act, 2, "q3a,q3b")
        host.exec("wait 600")
        host.exec("tap tvQuestionCard")
        host.exec("tap 交卷")
        wait { host.top is AnswerReportTgActivity }
        wait { StandInServer.running!!.savedJson("returnVisit/1001").any { it.contains(""""examId":"e101","type":"questionSave"""") } }
    }

    /** A case question's second child, left through the main pager, is picked again on the answer card: both pagers show it. */
    @Test
    fun cardReturnsToChildLeftThroughMainPager() {
        loggedInAsTgApp()
        val act = open(casePaper)
        steps.cardReturnsToChildLeftThroughMainPager(act.binding.vpWebView, act.binding.vpWebView2)
    }

    @Test
    fun failedSubmitKeptLocallyAndOfferedAgain() {
        loggedInAsTgApp()
        var act = open(mockPaper)
        choose(act, 0, "q11a")
        StandInServer.running!!.maintenanceCode = 502
        host.exec("tap tvSubmit")
        host.exec("wait 1000")
        host.exec("tap 确定")
        wait { runCatching { host.find("暂存本地") }.isSuccess }
        host.exec("tap 暂存本地")
        assertFalse(host.top is AnswerQueTgActivity)
        assertTrue(QDataCache.containsSubmitPaperKey(0))
        StandInServer.running!!.maintenanceCode = null
        // reopened, the paper is offered for submitting again, with its answer kept
        host.exec("call jumpAnswerQuestionPage $mockPaper")
        wait { runCatching { host.find("是否重新尝试提交？") }.isSuccess }
        act = host.top as AnswerQueTgActivity
        host.exec("wait 1000")
        host.exec("tap 提交")
        wait { host.top is AnswerReportTgActivity }
        assertEquals("模拟考试（一）", steps.text("tvExamName"))
        assertFalse(QDataCache.containsSubmitPaperKey(0))
    }
}
