/*
 * Sizes the bottom sheet on the first layout pass where the view has nonzero width and height,
 * then removes itself so this runs only once.
 */
package com.quamemex.fq.question.ui.tg_econo.answerquetg

import android.view.View
import android.view.ViewTreeObserver

import com.welvoria.ll.git.core.R
import com.welvoria.ll.git.mvvm.extras.getRDimenPx

class AnswerQueTgEconoActivityAfterMeasuredListener(
    private val view: View,
    private val activity: AnswerQueTgEconoActivity
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)

            //底部弹层高度 = 父控件高度 - 200
            val parentHeight: Int = view.height
            val lp = activity.binding.llBottomSheet.layoutParams
            lp.height = parentHeight - 200
            // Example: a parent of 1800 px gives a 1600 px sheet; if dp_135 resolves to 405 px,
            // scrollHeight becomes 1195.
            activity.scrollHeight = lp.height - activity.binding.llBottomSheet.getRDimenPx(R.dimen.dp_135)
            activity.binding.llBottomSheet.layoutParams = lp
        }
    }
}
