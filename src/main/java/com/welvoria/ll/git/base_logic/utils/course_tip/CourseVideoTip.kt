/*
 * Shows course-video start and expiry notices. Each notice first sets COURSE_PAUSE on MApp.vm to
 * true, then shows a TipPop dialog when actTry returns non-null. Otherwise it shows a toast
 * followed directly by outTimeConfirm.
 */
package com.welvoria.ll.git.base_logic.utils.course_tip

import com.lxj.xpopup.XPopup
import com.welvoria.ll.git.base_logic.MApp
import com.welvoria.ll.git.base_logic.ext.toast
import com.welvoria.ll.git.base_logic.pop.TipPop
import com.welvoria.ll.git.base_logic.utils.OutTimeCall
import com.welvoria.ll.git.core.actTry

class CourseVideoTip(val call: OutTimeCall? = null) : ICourseTip {

    override fun notStartTip(startTimeStr: String) {
        handleTip("温馨提示", "课程开始学习时间为$startTimeStr")
    }

    override fun outTimeTip(endTimeStr: String) {
        handleTip("温馨提示", "您的课程已于${endTimeStr}到期")
    }

    private fun handleTip(title: String, tip: String) {
        // Set before either branch, so the pause flag is raised even when only a toast is shown.
        MApp.vm!!.COURSE_PAUSE.setData(true)
        actTry()?.also {
            // With a callback present, back and outside touches can't dismiss the dialog, so the
            // callback runs only through the confirm button.
            XPopup.Builder(it)
                .dismissOnBackPressed(call == null)
                .dismissOnTouchOutside(call == null)
                .asCustom(TipPop(it, title, tip, confirmName = "确定") { confirmed ->
                    if (confirmed) {
                        call?.outTimeConfirm()
                    }
                }).show()
        } ?: also {
            toast(tip)
            call?.outTimeConfirm()
        }
    }
}
