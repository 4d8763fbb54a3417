/*
 * Keeps the current course, its log, its chapter tree, the picked chapter, the exam and examTg in
 * companion-object fields, so every instance reads and writes one shared selection. Exam logs and
 * submit-paper keys are persisted under a key built from that selection, so setUserCourse,
 * setChapter and setExam must run before the log and key methods give per-exam results. Picking a
 * new course resets the fields that depend on it.
 */
package com.quamemex.fq.question.service.impl

import com.quamemex.fq.question.service.iface.IQuestionDataCache
import com.welvoria.ll.git.base_logic.bean.question.CourseChapter
import com.welvoria.ll.git.base_logic.bean.question.UserCourse
import com.welvoria.ll.git.base_logic.bean.question.UserCourseLog
import com.welvoria.ll.git.base_logic.bean.question.UserExamLog
import com.welvoria.ll.git.base_logic.ext.addSubmitPaperKeys
import com.welvoria.ll.git.base_logic.ext.getSubmitPaperKeys
import com.welvoria.ll.git.base_logic.ext.getUserExamLog
import com.welvoria.ll.git.base_logic.ext.removeSubmitPaperKeys
import com.welvoria.ll.git.base_logic.ext.saveUserExamLog
import com.welvoria.ll.git.base_logic.ext.spQ
import com.welvoria.ll.git.base_logic.utils.sp.ISharedPreferences

class DataCacheStatic : IQuestionDataCache {

    /**
     * Resolved on first use, so only the submit-paper key methods touch preferences.
     */
    private val sp: ISharedPreferences by lazy { spQ() }

    /**
     * Picking a course clears the log, chapter and exam from the previous course, while examTg is
     * kept. The chapter tree is kept when the same course file is picked again (lastQuestion
     * re-reads the course): nothing else loads it again once the main page has it.
     */
    override fun setUserCourse(userCourse: UserCourse) {
        val old = Companion.userCourse
        Companion.userCourse = userCourse
        Companion.userCourseLog = null
        if (old?.courseId != userCourse.courseId || old.learningVersion != userCourse.learningVersion ||
            old.courseChapterFileName != userCourse.courseChapterFileName) Companion.courseChapter = null
        Companion.chapter = null
        Companion.exam = null
    }

    /**
     * Throws NullPointerException if setUserCourse has not run yet.
     */
    override fun getUserCourse(): UserCourse = userCourse!!

    override fun setUserCourseLog(userCourseLog: UserCourseLog) {
        Companion.userCourseLog = userCourseLog
    }

    override fun getUserCourseLog(): UserCourseLog? = Companion.userCourseLog

    override fun setCourseChapter(courseChapter: CourseChapter) {
        Companion.courseChapter = courseChapter
    }

    override fun getCourseChapter(): CourseChapter? = Companion.courseChapter

    override fun setChapter(chapter: CourseChapter.Chapter?) {
        Companion.chapter = chapter
    }

    override fun getChapter(): CourseChapter.Chapter? = Companion.chapter

    override fun setExam(exam: CourseChapter.Exam?) {
        Companion.exam = exam
    }

    override fun getExam(): CourseChapter.Exam? = Companion.exam

    override fun setExamTg(examTg: CourseChapter.Exam?) {
        Companion.examTg = examTg
    }

    override fun getExamTg(): CourseChapter.Exam? = Companion.examTg


    /**
     * The key changes with the current chapter and exam, so the same state reads a different log
     * after another exam is picked.
     */
    override fun getCacheUserExamLog(state: Int): UserExamLog? {
        return getUserExamLog(cacheUserExamLogKey(state))
    }

    override fun putCacheUserExamLog(state: Int, userExamLog: UserExamLog?) {
        saveUserExamLog(cacheUserExamLogKey(state), userExamLog)
    }

    /**
     * Does nothing while no chapter or exam is selected, because no key can be built.
     */
    override fun addSubmitPaperKey(state: Int) {
        cacheUserExamLogKey(state)?.let {
            sp.addSubmitPaperKeys(it)
        }
    }

    override fun removeSubmitPaperKey(state: Int) {
        cacheUserExamLogKey(state)?.let {
            sp.removeSubmitPaperKeys(it)
        }
    }

    /**
     * Returns false when no key can be built; otherwise it checks the stored submit-paper key set
     * for this exam's key.
     */
    override fun containsSubmitPaperKey(state: Int): Boolean {
        cacheUserExamLogKey(state)?.let {
            return sp.getSubmitPaperKeys().contains(it)
        }
        return false
    }

    /**
     * 存储不同业务场景下的UserExamLog
     */
    private fun cacheUserExamLogKey(state: Int): String? = if (chapter == null || exam == null) {
        // With no chapter or exam selected, every caller skips storage or falls back to its own
        // default.
        null
    } else {
        // Stays empty unless the state-4, training-mode-2 branch below finds a historyId.
        var historyId = ""
        var state = state
        // For example, state 4 with an unfinished answer in training mode 2 and historyId "h1"
        // gives a key ending "_state_4_historyId_h1". Any other mode gives "_state_0_historyId_".
        // State 4 with no unfinished answer stays 4 with an empty historyId.
        if (state == 4 && exam?.unCompleteAnswer != null) {
            state = if (exam?.unCompleteAnswer?.trainingMode == 2) {
                exam?.unCompleteAnswer?.historyId?.let {
                    historyId = it
                }
                4
            } else {
                // 其他训练模式按 state 0 存储
                0
            }
        }
        // Missing values are written as "null" in the key, for example "null_null_null_..." when
        // no course is set.
        val userId = userCourse?.userId
        val courseId = userCourse?.courseId
        val learningVersion = userCourse?.learningVersion
        val chapterId = chapter?.categoryId
        val examId = exam?.examId
        val version = exam?.version
        "${userId}_${courseId}_${learningVersion}_${chapterId}_${examId}_${version}_state_${state}_historyId_${historyId}"
    }

    companion object {
        var userCourse: UserCourse? = null
        var userCourseLog: UserCourseLog? = null
        var courseChapter: CourseChapter? = null
        var chapter: CourseChapter.Chapter? = null
        var exam: CourseChapter.Exam? = null
        var examTg: CourseChapter.Exam? = null
    }

}
