package com.welvoria.ll.git.base_logic.api.request

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Extra request parameters (form parts of a multipart body), and the app-wide Gson.
 */
class RequestObj : HashMap<String, Any?>() {

    fun add(key: String, value: Any?): RequestObj {
        put(key, value)
        return this
    }

    companion object {
        @JvmField
        val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
    }
}
