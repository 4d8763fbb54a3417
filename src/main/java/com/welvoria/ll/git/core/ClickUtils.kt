package com.welvoria.ll.git.core

import android.os.SystemClock

/**
 * Guards against repeated taps.
 */
object ClickUtils {
    /** Taps closer together than this count as one. */
    private const val MIN_INTERVAL = 500L

    private var lastClick = 0L
    private val lastByKey = HashMap<Any, Long>()

    /** True when any guarded tap happened less than [MIN_INTERVAL] ms ago; records this tap. */
    @JvmStatic
    @Synchronized
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // A last tap "after" now (a clock started again, as between test runs) is no recent tap.
        val fast = lastClick != 0L && now - lastClick in 0 until MIN_INTERVAL
        if (!fast) lastClick = now
        return fast
    }

    /** True when the same [key] (a view id, a name...) was tapped less than [interval] ms ago. */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun isDoubleClick(key: Any, interval: Long = MIN_INTERVAL): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastByKey[key]
        lastByKey[key] = now
        return last != null && now - last in 0 until interval
    }
}
