/*
 * Reads density from Resources.getSystem(), so no Context is needed; each conversion adds 0.5
 * before truncating, which rounds positive results to nearest.
 */
package com.welvoria.ll.git.base_logic.utils

import android.content.res.Resources

/**
 * Unit conversions against the screen density.
 */
object DisplayUtil {
    /**
     * At density 2.75, 10 dp gives 27.5 + 0.5 = 28 px.
     */
    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun px2dp(px: Float): Int = (px / Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun sp2px(sp: Float): Int = (sp * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()

    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
}
