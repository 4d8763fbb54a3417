/*
 * Completion callback for the view model's fixData: on success it hides the activity's course
 * overlay, then it always shows a tip popup that an outside tap cannot dismiss.
 */
package com.quamemex.fq.question.ui.questionsetting

import android.view.View
import com.lxj.xpopup.XPopup
import com.welvoria.ll.git.base_logic.pop.TipPop

internal class FixResultHandler(
    private val activity: QuestionSettingActivity,
    private val courseName: String
) :
    (Boolean, String?) -> Unit {

    override fun invoke(suc: Boolean, msg: String?) {
        if (suc) {
            activity.binding.flShowHidePop.visibility = View.GONE
        }

        // Failure shows msg as the title with no body; success shows a fixed title and a body
        // naming courseName.
        val title = if (suc) "数据修复完毕" else msg
        val content = if (!suc) null else
            "课程《$courseName》已修复完毕。请前往题库查看，如有其他问题，请联系您的学管老师"
        XPopup.Builder(activity)
            .dismissOnTouchOutside(false)
            .asCustom(
                TipPop(
                    activity,
                    title,
                    content,
                    null,
                    "确定"
                )
            )
            .show()
    }
}
