/*
 * Loads a user's course chapter list and single exams through a file store: chapter files are
 * parsed as JSON into CourseChapter, and exam files are read as text, AES-decrypted and parsed
 * into ExamDetail. Both loaders build a path from course, chapter and exam fields and pass it to
 * the store with a transform that reads the stream. On failure they report the path and message
 * through the API, then rethrow. Each exam's key comes from its own metadata, so the matching
 * chapter and exam must be passed in.
 */
package com.quamemex.fq.question.service.impl

import android.util.Base64
import com.alibaba.fastjson.JSON
import com.quamemex.fq.question.service.exception.CourseChapterException
import com.quamemex.fq.question.service.exception.ExamDetailException
import com.quamemex.fq.question.service.exception.postException
import com.quamemex.fq.question.service.iface.GetFileTransform
import com.quamemex.fq.question.service.iface.IQuestionCourseService
import com.quamemex.fq.question.service.utils.IOUtils
import com.welvoria.ll.git.base_logic.MApp
import com.welvoria.ll.git.base_logic.api.ApiQuestion
import com.welvoria.ll.git.base_logic.bean.question.CourseChapter
import com.welvoria.ll.git.base_logic.bean.question.ExamDetail
import com.welvoria.ll.git.base_logic.bean.question.UserCourse
import com.welvoria.ll.git.base_logic.ext.loge
import com.welvoria.ll.git.base_logic.ext.postMyException
import com.welvoria.ll.git.base_logic.utils.LogUtils
import com.welvoria.ll.git.base_logic.utils.MD5
import java.security.AlgorithmParameters
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec

class QuestionCourseService(
    val userCourse: UserCourse,
    val api: ApiQuestion
) : IQuestionCourseService {

    /**
     * The store is created once with the service and shared by both loaders until close is called.
     */
    val mFileStore = getFileStoreStrategy(userCourse, api, 1)

    override suspend fun getCourseChapter(): CourseChapter {
        // For example, courseId 7 and courseChapterFileName "list" give "7/list.png".
        val path = "${userCourse.courseId}/${userCourse.courseChapterFileName}.png"
        return try {
            mFileStore.getUntilSuccess(
                path,
                userCourseChapterGetFileTransform,
                CourseChapterException::class.java
            ).data
        } catch (e: Exception) {
            // Errors are reported with the path and then rethrown, so callers still see the
            // failure.
            api.postException(path, "${e.message}")
            postMyException(e)
            e.message?.let { loge(it) }
            throw e
        }
    }

    override suspend fun getCourseExam(chapter: CourseChapter.Chapter, exam: CourseChapter.Exam, questionId: String?): ExamDetail {
        // The version is part of the file name, so a new exam version is read from a different
        // path.
        val path = "${userCourse.courseId}/${chapter.categoryId}/${exam.examId}_${exam.version}.png"
        return try {
            mFileStore.getUntilSuccess(
                path,
                userCourseExamGetFileTransform,
                ExamDetailException::class.java
            ).data.decodeExam(userCourse, chapter, exam)
        } catch (e: Exception) {
            api.postException(path, "${e.message}")
            e.message?.let { LogUtils.e(it) }
            throw e
        }
    }

    /**
     * Should be called once the service is no longer used, so the shared store is released.
     */
    fun close() {
        mFileStore.close()
    }

    private val userCourseChapterGetFileTransform = GetFileTransform { it ->
        val content = IOUtils.getStringContent(it)
        JSON.parseObject(content, CourseChapter::class.java)
    }

    private val userCourseExamGetFileTransform = GetFileTransform { inputStream ->
        IOUtils.getStringContent(inputStream)
    }

    private val IV = "0592739203928304"

    // 用考试与课程信息生成密钥，解密后去除两边空格并解析为 ExamDetail
    private fun String.decodeExam(userCourse: UserCourse, chapter: CourseChapter.Chapter, exam: CourseChapter.Exam): ExamDetail {
        try {
            // The key is built from five exam, course and chapter fields in a fixed order and cut
            // to 24 characters. If those characters are single-byte, the AES key is 24 bytes long.
            val decryptKey = MD5.get(
                "${exam.examId}${userCourse.courseId}${exam.version}${chapter.categoryId}${exam.examCreateTime}"
            ).substring(0, 24)
            val examJson = decrypt(this, decryptKey)?.trim()?.toString()
            LogUtils.e(examJson)
            return MApp.gson.fromJson(examJson, ExamDetail::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * The data is Base64-decoded and then AES-CBC-decrypted with the fixed IV. Only
     * missing-algorithm and missing-padding errors return null; bad input, a wrong key or bad
     * padding throws to the caller.
     */
    fun decrypt(data: String?, key: String): String? {
        return try {
            val decode = Base64.decode(data, Base64.DEFAULT)
            //设置为CBC模式
            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            //设置为AES模式
            val servicesKey = javax.crypto.spec.SecretKeySpec(
                key.toByteArray(charset("UTF-8")),
                "AES"
            )
            val parameters = AlgorithmParameters.getInstance("AES")
            val ivSpec = IvParameterSpec(IV.toByteArray(charset("UTF-8")))
            parameters.init(ivSpec)

            cipher.init(Cipher.DECRYPT_MODE, servicesKey, parameters)

            val original = cipher.doFinal(decode)

            // Output that decrypts to zero bytes gives null instead of an empty string.
            if (original != null && original.isNotEmpty())
                String(original, Charsets.UTF_8)
            else null
        } catch (e: java.security.NoSuchAlgorithmException) {
            e.printStackTrace()
            null
        } catch (e: NoSuchPaddingException) {
            e.printStackTrace()
            null
        }
    }
}
