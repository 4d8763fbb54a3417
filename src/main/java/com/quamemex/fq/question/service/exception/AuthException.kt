package com.quamemex.fq.question.service.exception

/**
 * An Exception subclass that only carries the given message.
 */
class AuthException(msg: String) : Exception(msg)
