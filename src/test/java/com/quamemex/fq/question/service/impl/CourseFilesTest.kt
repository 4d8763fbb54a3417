package com.quamemex.fq.question.service.impl

import com.hj.jinkao.econo_pro.host.HostRunner
import com.quamemex.fq.question.service.exception.AuthException
import com.quamemex.fq.question.service.exception.ExamDetailException
import com.welvoria.ll.git.base_logic.MApp
import com.welvoria.ll.git.base_logic.api.ApiQuestion
import com.welvoria.ll.git.base_logic.api.process
import com.welvoria.ll.git.base_logic.bean.question.CourseChapter
import com.welvoria.ll.git.base_logic.bean.question.UserCourse
import com.welvoria.ll.git.base_logic.utils.TgUtils
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import standin.server.StandInServer
import javax.crypto.BadPaddingException

/** The course's files from the stand-in's object store: the chapter tree, exam files decrypted, and each way a fetch fails. */
@RunWith(HostRunner::class)
class CourseFilesTest {
    private val api get() = MApp.di!!.getApi(ApiQuestion::class.java)

    /** The session Flutter's login hands over (MDSESSION_f2n). */
    private fun login() {
        val resp = OkHttpClient().newCall(Request.Builder().url(StandInServer.running!!.base + "api/front/ucenter/user/loginNew.php")
            .post(FormBody.Builder().add("mobile", "13800000001").add("password", "test1234").build()).build()).execute()
        TgUtils.MDSESSION = resp.headers("Set-Cookie").first { it.startsWith("MDSESSION=") }.substringAfter('=').substringBefore(';')
    }

    private inline fun <reified E : Exception> failsWith(crossinline block: suspend () -> Unit): E {
        try {
            runBlocking { block() }
        } catch (e: Exception) {
            if (e is E) return e
            throw AssertionError("expected ${E::class.simpleName}, got $e", e)
        }
        fail("no ${E::class.simpleName}")
        throw AssertionError()
    }

    @Test
    fun chapterTreeAndDecryptedExamLoadAndEachFailureHasItsKind() {
        login()
        val course = runBlocking { api.getCourseFree(mapOf("courseId" to "c66")).process() }!!
        val service = QuestionCourseService(course, api)
        val tree = runBlocking { service.getCourseChapter() }
        val day = tree.categories.first { it.categoryId == "cat-day" }
        assertEquals(listOf("第一周", "第二周"), day.child.map { it.categoryName })
        assertEquals("e102", day.child[0].items[0].examId)

        val exam = runBlocking { service.getCourseExam(day, day.items[0], null) }
        assertEquals(listOf("q1", "q2", "q3"), exam.groups.flatMap { g -> g.questions.map { it.questionId } })
        // decrypted bytes read as UTF-8 whatever the JVM's default charset
        assertTrue(exam.groups[0].questions[0].extras["title"]!!.contains("需求价格弹性大于1时，降价会使总收益如何变化？"))
        assertEquals(listOf("q1a", "q1b", "q1c"), exam.groups[0].questions[0].questionOptions.map { it.optionId })

        // no file of that version: every store, three rounds, then the repo's exception
        val newer = CourseChapter.Exam().apply { examId = "e101"; version = 9; examCreateTime = day.items[0].examCreateTime }
        failsWith<ExamDetailException> { service.getCourseExam(day, newer, null) }
        // a key made of other ids (here the create time) does not open the file: the cipher refuses its padding
        val otherKey = CourseChapter.Exam().apply { examId = "e101"; version = 1; examCreateTime = 1L }
        failsWith<BadPaddingException> { service.getCourseExam(day, otherKey, null) }
        // refused credentials reach the caller as AuthException with the server's message
        val notMine = UserCourse(userId = course.userId, courseId = "c-none", courseChapterFileName = "chapter_v3")
        val refused = failsWith<AuthException> { QuestionCourseService(notMine, api).getCourseChapter() }
        assertTrue(refused.message, refused.message!!.contains("课程不存在"))
    }
}
