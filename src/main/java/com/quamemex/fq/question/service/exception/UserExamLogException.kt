package com.quamemex.fq.question.service.exception

/**
 * The user's answer log of an exam could not be read or written. Answer screens catch it by type
 * to offer "退出重试 / 继续答题". FileStoreStrategy builds it by reflection, so the no-argument
 * constructor must stay.
 */
class UserExamLogException(msg: String? = "做题记录拉取出错") : Exception(msg)
