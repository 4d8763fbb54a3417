package com.quamemex.fq.question.service.exception

/**
 * The paper of an exam could not be read from any file store. FileStoreStrategy builds it by
 * reflection, so the no-argument constructor must stay.
 */
class ExamDetailException(msg: String? = "获取试卷失败") : Exception(msg)
