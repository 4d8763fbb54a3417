/*
 * Drives the question library end to end through the shared ScreenSteps host. After the main page
 * and login, a questionLib channel call with a course id opens QuestionLibTgActivity. The test
 * then waits for the course title and its chapter tabs, taps a paper and expects the answer screen
 * to be on top.
 */
package com.quamemex.fq.question.ui.questionlib

import com.hj.jinkao.econo_pro.host.HostRunner
import com.quamemex.fq.ScreenSteps
import com.quamemex.fq.question.ui.questionsetting.QuestionSettingActivity
import com.quamemex.fq.question.ui.tg_econo.answerquetg.AnswerQueTgEconoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Flutter's questionLib opens the question library with the user's course and its chapter tabs; a paper opens for answering. */
@RunWith(HostRunner::class)
class QuestionLibTgActivityTest {
    private val s = ScreenSteps()

    @After
    fun close() = s.close()

    @Test
    fun courseChaptersShownAndPaperOpens() {
        s.mainPage()
        s.login()
        s.host.exec("""call questionLib {"courseId":"c66","chapterIndex":-1,"isLastQue":false,"title":"智能刷题"}""")
        assertEquals("reply: success", s.host.lastReply)
        assertTrue(s.log, s.host.top is QuestionLibTgActivity)
        s.waitFor("the course") { s.shown("中级经济师·经济基础") }
        assertTrue(s.log, s.shown("智能刷题"))
        s.waitFor("the chapter tabs") { s.shown("模拟考试") && s.shown("刷题挑战") }

        s.host.exec("tap 每日一练 第1期")
        // The settings page appears over some openings only, so it is passed through with its next
        // button when it is on top; otherwise the paper opens directly.
        if (s.host.top is QuestionSettingActivity) s.host.exec("tap next_step_btn")
        assertTrue(s.log, s.host.top is AnswerQueTgEconoActivity)
    }
}
