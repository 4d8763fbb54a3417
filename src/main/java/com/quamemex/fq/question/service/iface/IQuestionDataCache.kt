package com.quamemex.fq.question.service.iface

import com.welvoria.ll.git.base_logic.bean.question.CourseChapter
import com.welvoria.ll.git.base_logic.bean.question.UserCourse
import com.welvoria.ll.git.base_logic.bean.question.UserCourseLog
import com.welvoria.ll.git.base_logic.bean.question.UserExamLog

/**
 * The current selection of the question bank (course, its log and chapter tree, the chapter and
 * exam being answered) and the local store of exam logs kept per show state.
 */
interface IQuestionDataCache {
    fun setUserCourse(userCourse: UserCourse)
    fun getUserCourse(): UserCourse
    fun setUserCourseLog(userCourseLog: UserCourseLog)
    fun getUserCourseLog(): UserCourseLog?
    fun setCourseChapter(courseChapter: CourseChapter)
    fun getCourseChapter(): CourseChapter?
    fun setChapter(chapter: CourseChapter.Chapter?)
    fun getChapter(): CourseChapter.Chapter?
    fun setExam(exam: CourseChapter.Exam?)
    fun getExam(): CourseChapter.Exam?
    fun setExamTg(examTg: CourseChapter.Exam?)
    fun getExamTg(): CourseChapter.Exam?
    fun getCacheUserExamLog(state: Int): UserExamLog?
    fun putCacheUserExamLog(state: Int, userExamLog: UserExamLog?)
    fun addSubmitPaperKey(state: Int)
    fun removeSubmitPaperKey(state: Int)
    fun containsSubmitPaperKey(state: Int): Boolean
}
