/*
 * Implements ICourseTip for question-bank courses, building a title and message for each notice
 * and routing them by type: type 1 shows a toast, type 2 throws the message as an Exception, and
 * type 3 shows a TipPop dialog when actTry returns non-null, otherwise a toast. With an
 * OutTimeCall, back presses and outside touches can't dismiss the dialog, so outTimeConfirm runs
 * only on confirm.
 */
package com.welvoria.ll.git.base_logic.utils.course_tip

import com.lxj.xpopup.XPopup
import com.welvoria.ll.git.base_logic.ext.toast
import com.welvoria.ll.git.base_logic.pop.TipPop
import com.welvoria.ll.git.base_logic.utils.OutTimeCall
import com.welvoria.ll.git.core.actTry

class CourseTikuTip(val type: Int, val call: OutTimeCall? = null) : ICourseTip {

    override fun notStartTip(startTimeStr: String) {
        handleTip("温馨提示", "该课程将于${startTimeStr}开放练习")
    }

    override fun outTimeTip(endTimeStr: String) {
        handleTip("温馨提示", "该课程已于${endTimeStr}到期")
    }

    private fun handleTip(title: String, tip: String) {
        // Any other type value shows nothing and throws nothing.
        when (type) {
            1 -> {
                toast(tip)
            }
            2 -> {
                throw Exception(tip)
            }
            3 -> {
                actTry()?.also {
                    XPopup.Builder(it)
                        .dismissOnBackPressed(call == null)
                        .dismissOnTouchOutside(call == null)
                        .asCustom(TipPop(it, title, tip, confirmName = "确定") { confirmed ->
                            if (confirmed) {
                                call?.outTimeConfirm()
                            }
                        }).show()
                } ?: also {
                    // When actTry returns null, there is no dialog to wait on, so the callback
                    // fires right after the toast.
                    toast(tip)
                    call?.outTimeConfirm()
                }
            }
        }
    }
}
