package com.welvoria.ll.git.base_logic.utils

import android.os.Build

object SystemUtils {
    /** The device model, e.g. "Pixel 5". */
    @JvmStatic
    fun getSystemModel(): String = Build.MODEL ?: ""

    /** The Android version, e.g. "13". */
    @JvmStatic
    fun getSystemVersion(): String = Build.VERSION.RELEASE ?: ""

    @JvmStatic
    fun getDeviceBrand(): String = Build.BRAND ?: ""
}
