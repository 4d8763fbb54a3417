package com.quamemex.fq.question.ui.questionsetting

import com.hj.jinkao.econo_pro.host.HostRunner
import com.quamemex.fq.ScreenSteps
import com.quamemex.fq.question.service.impl.QDataCache
import com.quamemex.fq.question.ui.tg_econo.errorque.ErrorQueEconoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** 数据修复 on the settings page: the course log that the error book reads next is the repaired one. */
@RunWith(HostRunner::class)
class DataRepairTest {
    private val s = ScreenSteps()
    private val host = s.host

    @After
    fun close() = s.close()

    private fun openErrorBook() {
        host.exec("push /ErrorQueEconoPage {}")
        s.waitFor("error book") { host.top is ErrorQueEconoActivity && s.shown("tvTotal") && s.text("tvTotal").isNotEmpty() }
    }

    @Test
    fun repairChangesTheCourseLogReadNext() {
        s.mainPage()
        s.login()
        openErrorBook()
        // the seed's log holds a submit of e100, a paper the course no longer has
        assertEquals("共练习了8题", s.text("tvTotal"))
        host.exec("back")

        host.exec("route /ft_question/QuestionSettingActivity")
        host.exec("tap tvFixData")
        s.waitFor("courses") { s.shown("中级经济师·经济基础") }
        host.exec("tap 中级经济师·经济基础")
        host.exec("tap 2027版")
        host.exec("tap 确定")
        s.waitFor("repair") { s.shown("数据修复完毕") }
        host.exec("tap 确定")
        host.exec("back")

        openErrorBook()
        assertEquals("共练习了6题", s.text("tvTotal"))
        assertEquals("答对1题", s.text("tvCorrect"))
        assertTrue(QDataCache.userCourseLog!!.history.none { it.examId == "e100" })
    }
}
