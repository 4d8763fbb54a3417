package com.quamemex.fq.question.ui.tg.answerquetg

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.hj.jinkao.econo_pro.host.AppHost
import com.hj.jinkao.econo_pro.host.HostRunner
import com.quamemex.fq.question.service.impl.QDataCache
import com.quamemex.fq.question.ui.answerquestion.answerweb.web.QuestionJavaScriptInterface
import com.quamemex.fq.question.ui.tg.answerreporttg.AnswerReportTgActivity
import com.welvoria.ll.git.base_logic.utils.SPUtils
import com.welvoria.ll.git.core.App
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

/**
 * Answering a paper on the tg answer screen and reading its report. These screens belong to the
 * tg builds of the app (Router picks them when the app is neither HJJY nor econo), so the tests
 * run the app as the AFP build after the econo start; the paper is opened as Flutter does, through
 * the channel method jumpAnswerQuestionPage.
 */
@RunWith(HostRunner::class)
class AnswerQueTgActivityTest {
    private val printed = ByteArrayOutputStream()
    private val host = AppHost(PrintStream(printed, true, "UTF-8"))
    private val appId = App.APPLICATION_ID

    @After
    fun close() {
        StandInServer.running?.maintenanceCode = null
        host.close()
        App.APPLICATION_ID = appId
        SPUtils.putBoolean("isFirstStart", true)
    }

    private fun loggedInAsTgApp() {
        host.start()
        host.exec("wait 2100")
        listOf("swipe bannerGuide", "tap bannerGuide", "tap tvConfirm").forEach { runCatching { host.exec(it) } }
        // Flutter's login page signs in and hands over its token and session (a login token is good for one use).
        val conn = URL(StandInServer.running!!.base + "api/front/ucenter/user/loginNew.php").openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.outputStream.use { it.write("mobile=13800000001&password=test1234".toByteArray()) }
        val token = JSONObject(conn.inputStream.bufferedReader().readText()).getJSONObject("data").getString("token")
        val session = conn.getHeaderField("Set-Cookie").substringAfter("MDSESSION=").substringBefore(';')
        host.exec("""event LoginData_f2n {"token":"$token","mobile":"13800000001","expiration":1830297600}""")
        host.exec("""event MDSESSION_f2n {"MDSESSION":"$session"}""")
        host.exec("""event UserInfo_f2n {"id":1001,"name":"考生甲","mobile":"13800000001"}""")
        host.exec("""event tkCourseId_f2n {"tkCourseId":"c66"}""")
        host.exec("wait 3000")
        App.APPLICATION_ID = "com.hj.jinkao.afp_pro"
    }

    /** Two papers of the seed, as Flutter hands a chapter and an exam to jumpAnswerQuestionPage. */
    private val dayPaper = """{"chapter":{"categoryId":"cat-day","categoryName":"每日一练"},""" +
            """"exam":{"examId":"e101","examName":"每日一练 第1期","version":1,"examCreateTime":1767312000000}}"""
    private val mockPaper = """{"chapter":{"categoryId":"cat-mock","categoryName":"模拟考试"},""" +
            """"exam":{"examId":"e201","examName":"模拟考试（一）","version":2,"examCreateTime":1767398400000}}"""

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

    private fun text(id: String) = (host.find(id) as TextView).text.toString()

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
        host.exec("tap tvSubmit")
        host.exec("wait 1000")
        host.exec("tap 确定")
        wait { host.top is AnswerReportTgActivity }
        assertEquals("每日一练 第1期", text("tvExamName"))
        assertEquals("3", text("tvTotalNum"))
        assertEquals("1", text("tvCorrectNum"))
        assertEquals("2", text("tvErrNum"))
        // a wrong single choice takes its marks off under rule 1: 2 - 2
        assertEquals("0.00", text("tvScore"))
        // the score block comes from the server's reply to saveUserAnswerLog
        assertTrue(text("tvBeatRate").endsWith("%"))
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
        assertEquals("3", text("tvCurNum"))
        assertTrue(review.showAnalysis())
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
        assertEquals("模拟考试（一）", text("tvExamName"))
        assertFalse(QDataCache.containsSubmitPaperKey(0))
    }
}
