package com.welvoria.ll.git.base_logic.utils.course_tip

import com.welvoria.ll.git.base_logic.utils.TimeUtil

object CourseTipUtil {
    private const val PATTERN = "yyyy-MM-dd HH:mm"

    /**
     * Whether something open from [startTime] to [endTime] (Unix seconds; null or 0 = no limit)
     * can be used at [now] (Unix seconds). If not, [tip] tells the user why.
     */
    @JvmStatic
    fun canUseful(tip: ICourseTip, now: Long, startTime: Long?, endTime: Long?): Boolean {
        if (startTime != null && startTime > 0 && now < startTime) {
            tip.notStartTip(TimeUtil.get().format(startTime * 1000L, PATTERN))
            return false
        }
        if (endTime != null && endTime > 0 && now > endTime) {
            tip.outTimeTip(TimeUtil.get().format(endTime * 1000L, PATTERN))
            return false
        }
        return true
    }
}
