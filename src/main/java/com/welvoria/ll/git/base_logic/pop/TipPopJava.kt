/*
 * Lets Java code build a TipPop through a static call, adapting a TipCall into the Kotlin Boolean
 * callback.
 */
package com.welvoria.ll.git.base_logic.pop

import android.content.Context

class TipPopJava {
    companion object{
        @JvmStatic
        fun getTipPop(
            context: Context,
            title: String? = null,
            content: String? = null,
            cancelName: String? = null,
            confirmName: String = "确定",
            call:TipCall
        ): TipPop = TipPop(context,title, content, cancelName, confirmName) { call.call(it) }
    }
}
