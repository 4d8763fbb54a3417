package com.welvoria.ll.git.base_logic.ext

import com.welvoria.ll.git.base_logic.utils.TimeUtil

/**
 * A Unix time written with [pattern]. Values below 10^11 are taken as seconds, larger ones as
 * milliseconds; null or 0 gives "".
 */
fun Number?.formatTime(pattern: String = "yyyy-MM-dd HH:mm"): String {
    val v = this?.toLong() ?: return ""
    if (v <= 0L) return ""
    val millis = if (v < 100_000_000_000L) v * 1000L else v
    return TimeUtil.get().format(millis, pattern)
}

/**
 * A number of seconds as a clock, "HH:mm:ss": 151 gives "00:02:31", 3725 gives "01:02:05".
 * Negative or null counts as 0.
 */
fun Number?.seconds2Date(): String {
    val total = (this?.toLong() ?: 0L).coerceAtLeast(0L)
    val h = total / 3600
    val m = total % 3600 / 60
    val s = total % 60
    return String.format("%02d:%02d:%02d", h, m, s)
}

/** Today's date, "yyyy-MM-dd". */
fun getTodayDate(pattern: String = "yyyy-MM-dd"): String =
    TimeUtil.get().format(System.currentTimeMillis(), pattern)
