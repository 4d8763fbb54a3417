package com.welvoria.ll.git.base_logic.pop.base

import android.content.Context

/**
 * Size limits shared by the popups.
 */
object PopUtils {
    /** Centre dialogs take at most 80% of the screen width. */
    @JvmStatic
    fun getMaxWidth(context: Context): Int = (context.resources.displayMetrics.widthPixels * 0.8f).toInt()

    /** Bottom sheets take at most 70% of the screen height. */
    @JvmStatic
    fun getMaxHeight(context: Context): Int = (context.resources.displayMetrics.heightPixels * 0.7f).toInt()
}
