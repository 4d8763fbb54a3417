package com.quamemex.fq.question.ui.answerquestion

import android.webkit.WebView
import com.alibaba.android.arouter.launcher.ARouter
import com.hj.jinkao.econo_pro.host.HostRunner
import com.quamemex.fq.ScreenSteps
import com.quamemex.fq.question.ui.answerquestion.answerweb.web.QuestionJavaScriptInterface
import com.quamemex.fq.question.ui.questionsetting.QuestionSettingActivity
import com.welvoria.ll.git.base_logic.bean.question.CourseChapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The older answer screen, opened by its route with the extras Router.jumpAnswerQuestionActivity sends (Router
 * picks it for the HJJY app only): the paper's pages load, and a choice made on a page lands in the answer log.
 */
@RunWith(HostRunner::class)
class AnswerQuestionActivityTest {
    private val s = ScreenSteps()

    @After
    fun close() = s.close()

    @Test
    fun questionIsAnswered() {
        s.mainPage()
        s.login()
        ARouter.getInstance().build("/ft_question/AnswerQuestionActivity")
            .withSerializable("chapter", CourseChapter.Chapter().apply { categoryId = "cat-day"; categoryName = "每日一练" })
            .withSerializable("exam", CourseChapter.Exam().apply {
                examId = "e101"; examName = "每日一练 第1期"; version = 1; examCreateTime = 1767312000000; pattern = 1; free = 1
            })
            .withInt("courseChapterShowState", 0).withInt("trainingMode", 1).withBoolean("errorEnable", true)
            .withString("questionId", null).withInt("browserIndex", -1)
            .navigation()
        s.host.settle()
        if (s.host.top is QuestionSettingActivity) s.host.exec("tap next_step_btn")
        val act = s.host.top as AnswerQuestionActivity
        s.waitFor("pages") { act.indexArr.size == 3 || s.shown("同步记录") }
        // An earlier test's answers to this paper may be on the device: start afresh.
        if (s.shown("同步记录")) s.host.exec("tap 不用了")
        s.waitFor("pages") { act.indexArr.size == 3 }
        assertEquals("/3", s.text("tvAllCount"))
        assertEquals("1", s.text("tvCurNum"))

        // What the page's script does when an option is tapped: justTest.choose(ids).
        val web = s.views().filterIsInstance<WebView>().first { shadowOf(it).getJavascriptInterface("justTest") != null }
        (shadowOf(web).getJavascriptInterface("justTest") as QuestionJavaScriptInterface).choose("q1a")
        s.host.exec("wait 100")
        val q1 = act.getUserExamLog()!!.groups.flatMap { it.questions }.first { it.questionId == "q1" }
        assertEquals(listOf("q1a"), q1.answer)
    }
}
