/*
 * Implements ICourseTip for exam papers by showing a toast with the open or end time string.
 */
package com.welvoria.ll.git.base_logic.utils.course_tip

import com.welvoria.ll.git.base_logic.ext.toast

class CourseExamTip : ICourseTip {
    override fun notStartTip(startTimeStr: String) {
        toast("该试卷将于 $startTimeStr 开放练习")
    }

    override fun outTimeTip(endTimeStr: String) {
        toast("该试卷已于 $endTimeStr 结束练习")
    }
}
