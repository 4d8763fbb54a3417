package com.quamemex.fq.question.service.iface

import com.welvoria.ll.git.base_logic.bean.question.CourseChapter
import com.welvoria.ll.git.base_logic.bean.question.ExamDetail

/**
 * Reads the published content of a course: its chapter tree and the papers of its exams.
 */
interface IQuestionCourseService {
    suspend fun getCourseChapter(): CourseChapter
    suspend fun getCourseExam(
        chapter: CourseChapter.Chapter,
        exam: CourseChapter.Exam,
        questionId: String?
    ): ExamDetail
}
