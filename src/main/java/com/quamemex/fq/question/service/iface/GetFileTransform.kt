package com.quamemex.fq.question.service.iface

import java.io.InputStream

/**
 * Turns the content of a stored file into the value a caller wants (text, a parsed bean...).
 * It runs while the store's stream is open; the store closes the stream afterwards.
 */
fun interface GetFileTransform<T> {
    fun transform(input: InputStream): T
}
