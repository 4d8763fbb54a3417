package com.welvoria.ll.git.base_logic.utils

import android.graphics.Color

object ColorUtils {
    /** [color] with its alpha set to [alphaPercent] percent (0..100) of opaque. */
    @JvmStatic
    fun withAlpha(color: Int, alphaPercent: Int): Int {
        val alpha = (alphaPercent.coerceIn(0, 100) * 255 + 50) / 100
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
    }
}
