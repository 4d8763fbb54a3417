package com.welvoria.ll.git.base_logic.api

/**
 * Failure of an API call: [code] is the server's code (or the HTTP status, 0 for network errors,
 * 9999 unknown), the message is shown to the user, [tag] tells the caller which request failed.
 * A RuntimeException (not an IOException) so [process] does not wrap it again.
 */
class HttpException @JvmOverloads constructor(
    val code: Int,
    message: String?,
    val tag: String? = null
) : RuntimeException(message) {
    override fun toString(): String = "HttpException(code=$code, message=$message, tag=$tag)"
}
