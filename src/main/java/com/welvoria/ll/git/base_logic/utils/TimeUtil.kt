package com.welvoria.ll.git.base_logic.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date formatting in the device's time zone.
 */
class TimeUtil private constructor() {
    /** [millis] (ms since the epoch) written with [pattern]. */
    fun format(millis: Long, pattern: String = "yyyy-MM-dd HH:mm:ss"): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    companion object {
        private val instance by lazy { TimeUtil() }

        @JvmStatic
        fun get(): TimeUtil = instance
    }
}
