package com.quamemex.fq.question.service.impl

import com.quamemex.fq.question.service.iface.IQuestionDataCache
import com.welvoria.ll.git.base_logic.bean.question.CourseChapter
import com.welvoria.ll.git.base_logic.bean.question.UserCourse
import com.welvoria.ll.git.base_logic.bean.question.UserCourseLog

/**
 * The one entry point to the question bank's current selection and exam-log cache. The state
 * itself lives in DataCacheStatic; this object adds the property forms and the curXxx() readers
 * that DataRepo binds to. Each property has a JVM name of its own so that it does not clash with
 * the getXxx()/setXxx() functions of IQuestionDataCache.
 */
object QDataCache : IQuestionDataCache by DataCacheStatic() {

    /**
     * Throws if no course has been set yet. Setting a course clears the previous course's log,
     * chapter tree, chapter and exam.
     */
    @get:JvmName("userCourseProp")
    @set:JvmName("userCourseProp")
    var userCourse: UserCourse
        get() = getUserCourse()
        set(value) = setUserCourse(value)

    @get:JvmName("userCourseLogProp")
    val userCourseLog: UserCourseLog?
        get() = getUserCourseLog()

    @get:JvmName("chapterProp")
    val chapter: CourseChapter.Chapter?
        get() = getChapter()

    @get:JvmName("examProp")
    val exam: CourseChapter.Exam?
        get() = getExam()

    @get:JvmName("examTgProp")
    @set:JvmName("examTgProp")
    var examTg: CourseChapter.Exam?
        get() = getExamTg()
        set(value) = setExamTg(value)

    fun curCourse(): UserCourse = getUserCourse()

    fun curCourseLog(): UserCourseLog? = getUserCourseLog()

    fun curCourseChapter(): CourseChapter? = getCourseChapter()

    fun curChapter(): CourseChapter.Chapter? = getChapter()

    fun curExam(): CourseChapter.Exam? = getExam()
}
