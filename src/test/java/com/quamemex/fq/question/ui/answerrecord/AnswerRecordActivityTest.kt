package com.quamemex.fq.question.ui.answerrecord

import android.webkit.WebView
import com.hj.jinkao.econo_pro.host.HostRunner
import com.quamemex.fq.ScreenSteps
import com.quamemex.fq.question.ui.answerquestion.answerweb.web.QuestionJavaScriptInterface
import com.quamemex.fq.question.ui.answerreport.AnswerReportActivity
import com.quamemex.fq.question.ui.questionsetting.QuestionSettingActivity
import com.quamemex.fq.question.ui.tg_econo.answerquetg.AnswerQueTgEconoActivity
import com.quamemex.fq.question.ui.tg_econo.answerreporttg.AnswerReportTgEconoActivity
import com.welvoria.ll.git.base_logic.utils.Router
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** A submitted paper shows in the answer records; tapping it opens its report, loaded from the stored answer log, whose 全部解析 opens the record's paper. */
@RunWith(HostRunner::class)
class AnswerRecordActivityTest {
    private val s = ScreenSteps()

    @After
    fun close() = s.close()

    /** What the page's script does when an option is tapped: justTest.choose(ids). */
    private fun choose(act: AnswerQueTgEconoActivity, page: Int, ids: String) {
        val web = s.views(act.fragments[page].requireView()).first { it is WebView } as WebView
        (shadowOf(web).getJavascriptInterface("justTest") as QuestionJavaScriptInterface).choose(ids)
        s.host.exec("wait 100")
    }

    /** Flutter opens the daily paper; one right answer, one wrong, one empty, then submit. */
    private fun submitDailyPaper() {
        s.host.exec("""call jumpAnswerQuestionPage {"chapter":{"categoryId":"cat-day","categoryName":"每日一练"},""" +
                """"exam":{"examId":"e101","examName":"每日一练 第1期","version":1,"examCreateTime":1767312000000,"pattern":1,"free":1}}""")
        if (s.host.top is QuestionSettingActivity) s.host.exec("tap next_step_btn")
        val act = s.host.top as AnswerQueTgEconoActivity
        s.waitFor("pages") { act.fragments.size == 3 }
        choose(act, 0, "q1a")   // right
        choose(act, 1, "q2a")   // wrong; q3 stays empty
        s.host.exec("tap tvSubmit")
        assertTrue(s.log, s.shown("您还有未做完的题目"))
        s.host.exec("wait 1000")   // a second tap within the fast-click window is dropped
        s.host.exec("tap 确定")
        s.waitFor("report") { s.host.top is AnswerReportTgEconoActivity }
        s.host.exec("back")
    }

    @Test
    fun submittedPaperOpensItsReport() {
        s.mainPage()
        s.login()
        submitDailyPaper()

        Router.jumpAnswerRecordActivity()
        s.host.settle()
        assertTrue(s.log, s.host.top is AnswerRecordActivity)
        assertTrue(s.log, s.shown("交卷时间："))
        assertEquals("答对1/3题", s.text("tvCount"))
        s.host.exec("tap 每日一练 第1期")
        val report = s.host.top as AnswerReportActivity
        s.waitFor("the stored log") { s.text("tvSumAchievement") == "3" }
        assertEquals("1", s.text("tvSumCorrect"))
        assertTrue(report.history != null)

        // the record of another paper (the seed's mock exam): 全部解析 opens that paper, not the one opened last
        s.host.exec("back")
        s.host.exec("tap 模拟考试（一）")
        s.waitFor("its stored log") { s.host.top !== report && s.text("tvSumScore") == "8.00" }
        s.host.exec("tap 全部解析")
        s.waitFor("analysis") { s.host.top is AnswerQueTgEconoActivity }
        assertEquals("模拟考试（一）", s.text("tvTitle"))
    }
}
