package com.quamemex.fq.question.service.utils

import java.io.InputStream

object IOUtils {
    /**
     * Reads the whole stream as UTF-8 text. The stream is left open for its owner to close.
     */
    fun getStringContent(input: InputStream): String {
        return input.readBytes().toString(Charsets.UTF_8)
    }
}
