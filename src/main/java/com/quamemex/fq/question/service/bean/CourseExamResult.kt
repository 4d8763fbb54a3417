package com.quamemex.fq.question.service.bean

import com.welvoria.ll.git.base_logic.bean.question.ExamDetail
import com.welvoria.ll.git.base_logic.bean.question.UserExamLog

/**
 * What QuestionDataRepo.getCourseExam hands to an answer screen.
 *
 * The "remote" pair is the published paper merged with the answer log kept in the file store
 * (null when the user has none yet). The "all" pair is the paper merged with the log kept on this
 * device: when the device holds no log that differs from the stored one (hasCache false), it is the
 * same as the remote pair, and mergeExamLog is then the remote log or a fresh empty one.
 */
class CourseExamResult(
    val mergeRemoteExamDetail: ExamDetail,
    val remoteExamLog: UserExamLog?,
    val mergeAllExamDetail: ExamDetail,
    val mergeExamLog: UserExamLog
)
