package com.quamemex.fq.question.service.exception

/**
 * The course chapter tree could not be read from any file store. FileStoreStrategy builds it by
 * reflection, so the no-argument constructor must stay.
 */
class CourseChapterException(msg: String? = "获取课程章节失败") : Exception(msg)
