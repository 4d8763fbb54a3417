package com.quamemex.fq.question.service.exception

/**
 * The user's course log (history, errors, collections) could not be read or written.
 * FileStoreStrategy builds it by reflection, so the no-argument constructor must stay.
 */
class UserCourseLogException(msg: String? = "课程记录同步失败") : Exception(msg)
