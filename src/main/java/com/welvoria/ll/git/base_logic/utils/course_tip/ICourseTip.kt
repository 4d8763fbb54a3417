package com.welvoria.ll.git.base_logic.utils.course_tip

/**
 * Tells the user a course or exam is not open yet or has ended.
 */
interface ICourseTip {
    fun notStartTip(startTimeStr: String)
    fun outTimeTip(endTimeStr: String)
}
