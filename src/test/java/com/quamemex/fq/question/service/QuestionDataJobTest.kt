package com.quamemex.fq.question.service

import com.hj.jinkao.econo_pro.host.HostRunner
import com.quamemex.fq.ScreenSteps
import com.quamemex.fq.question.service.impl.QDataCache
import com.welvoria.git.flutter_merge_tg.ui.MainFlutterActivity
import com.welvoria.ll.git.base_logic.MApp
import com.welvoria.ll.git.base_logic.api.ApiQuestion
import com.welvoria.ll.git.base_logic.bean.question.CourseChapter
import com.welvoria.ll.git.base_logic.bean.question.UserCourseLog
import com.welvoria.ll.git.base_logic.utils.SPUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The question data job from Flutter's side: after its login, user and course events the chapter tree loads; a
 * paper loads decrypted, is answered and submitted, a question collected, another paper left half done, and the
 * course log the channel's getCollectTiku and lastQuestion read shows it. The answer screens are left out: the
 * main page's repository is driven with the calls they make, one paper after the other.
 */
@RunWith(HostRunner::class)
class QuestionDataJobTest {
    private val steps = ScreenSteps()
    private val host = steps.host
    private val printed = steps.printed
    private val api get() = MApp.di!!.getApi(ApiQuestion::class.java)
    private var original: UserCourseLog? = null

    /** Puts back the user's course log as it was (other tests read the same stand-in records). */
    @After
    fun close() {
        original?.let { runBlocking { QuestionDataRepo(api).saveUserCourseLog(it) } }
        host.close()
        SPUtils.putBoolean("isFirstStart", true)
    }

    private fun call(line: String): String {
        host.exec("call $line")
        return host.lastReply!!
    }

    private fun CourseChapter.category(id: String) = categories.first { it.categoryId == id }

    @Test
    fun chapterTreeThenAnsweredPapersReachTheCourseLog() {
        steps.mainPage()
        steps.login()
        val day = call("""getChapterByName {"chapterName":"每日一练"}""")
        assertTrue(day, day.contains("examId=e101") && day.contains("categoryName=第一周"))
        assertTrue(call("getTestChapter").contains("examId=e201"))

        val repo = MainFlutterActivity.self.questionDataRepo
        val tree = QDataCache.curCourseChapter()!!
        runBlocking {
            original = repo.getCourseLog()
            val chapter = tree.category("cat-day")
            val exam = chapter.items[0]
            QDataCache.setChapter(chapter); QDataCache.setExam(exam); QDataCache.putCacheUserExamLog(0, null)
            val loaded = repo.getCourseExam(chapter, exam, null, false)
            val paper = loaded.mergeRemoteExamDetail
            assertEquals(listOf("q1", "q2", "q3"), paper.groups.flatMap { g -> g.questions.map { it.questionId } })
            assertTrue(paper.groups[0].questions[0].extras["title"]!!.contains("需求价格弹性"))
            val log = loaded.mergeExamLog
            val answers = mapOf("q1" to listOf("q1a"), "q2" to listOf("q2a"), "q3" to emptyList())
            log.groups.forEach { g -> g.questions.forEach { it.answer = answers.getValue(it.questionId) } }
            repo.saveUserExamLog(chapter, exam, paper, log, false, false)
            assertTrue(repo.setCollect("q2", true))
            repo.saveCollectData(paper, exam)

            val mock = tree.category("cat-mock")
            QDataCache.setChapter(mock); QDataCache.setExam(mock.items[0]); QDataCache.putCacheUserExamLog(0, null)
            val half = repo.getCourseExam(mock, mock.items[0], null, false)
            half.mergeExamLog.groups[0].questions[0].answer = listOf("q11b")
            repo.saveUserExamLog(mock, mock.items[0], half.mergeRemoteExamDetail, half.mergeExamLog, true, false)
        }

        val collects = call("getCollectTiku")
        assertTrue(collects, collects.contains("examId=e101") && collects.contains("q2"))
        val last = call("""lastQuestion {"courseId":"c66"}""")
        assertTrue(last, last.contains("examId=e201"))
        // what the server now holds, read back as a fresh start would
        val stored = runBlocking { QuestionDataRepo(api).getCourseLog() }
        assertEquals(listOf("q2", "q3"), stored.errorQuestions.items.first { it.examId == "e101" }.questionIds)
        assertEquals("e101", stored.history[0].examId)
        assertEquals(1, stored.history[0].correctCount)
        assertEquals(2, stored.history[0].achievement)
        assertTrue(stored.collectQuestions.items.first { it.examId == "e101" }.questionIds.contains("q2"))
        assertEquals("e201", stored.lastAnswer!!.examId)
        assertNull(stored.unCompleteAnswer.firstOrNull { it.examId == "e101" && it.trainingMode == 1 })

        // a collected paper no longer in the tree (unknown exam, or unknown chapter) tells so instead of opening
        host.exec("wait 1000")   // past the double-tap guard of an earlier test's last tap
        call("""openCollectTiku {"collectItem":{"categoryId":"cat-day","examId":"gone","questionIds":["q1"]}}""")
        host.find("该试卷已下架")
        host.exec("tap 知道了")
        host.exec("wait 1000")
        call("""openCollectTiku {"collectItem":{"categoryId":"cat-gone","examId":"e101","questionIds":["q1"]}}""")
        host.find("该试卷已下架")
        assertTrue("${host.top}", host.top is MainFlutterActivity)
    }
}
