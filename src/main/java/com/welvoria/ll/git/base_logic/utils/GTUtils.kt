/*
 * Event-tracking entry points: the shorter onEvent overloads fill in null and forward to the
 * three-argument form, whose body is empty, like init's.
 */
package com.welvoria.ll.git.base_logic.utils

import android.content.Context
import org.json.JSONObject

class GTUtils {

    companion object {

        /**
         * 初始化
         */
        fun init(ctx: Context) {}

        @JvmStatic
        fun onEvent(event: String?, obj: JSONObject? = null, ext: String? = null) {
        }

        @JvmStatic
        fun onEvent(event: String?, obj: JSONObject? = null) {
            onEvent(event, obj, null)
        }

        @JvmStatic
        fun onEvent(event: String?) {
            onEvent(event, null)
        }

    }
}
