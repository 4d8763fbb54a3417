/*
 * Keeps a clock offset in seconds so getUnixTime returns local epoch seconds shifted to match the
 * last time given to setUnixTime.
 */
package com.welvoria.ll.git.base_logic.utils

import java.util.Date

class TimeDiffUtil {
    companion object {
        var timeDiff = 0L

        @JvmStatic
        fun setUnixTime(uTime: Long?) {
            uTime?.let {
                // Example: local time 1000 and given time 990 give an offset of 10, so getUnixTime
                // then returns local time minus 10.
                timeDiff = (Date().time / 1000) - it
            }
        }

        @JvmStatic
        fun getUnixTime(): Long {
            return (Date().time / 1000) - timeDiff
        }
    }
}
