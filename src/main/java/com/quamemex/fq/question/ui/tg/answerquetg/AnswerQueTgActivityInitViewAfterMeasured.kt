/*
 * Once the watched view has a non-zero measured size, this sizes the bottom sheet from the view's
 * height and stores a scroll height on the activity.
 */
package com.quamemex.fq.question.ui.tg.answerquetg

import android.view.View
import android.view.ViewTreeObserver

import com.welvoria.ll.git.core.R
import com.welvoria.ll.git.mvvm.extras.getRDimenPx

class AnswerQueTgActivityInitViewAfterMeasured(
    private val view: View,
    private val activity: AnswerQueTgActivity
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Activity在 onCreate 中拿不到真实宽高，需在此回调中获取真实宽高
        // 记得填充满了要移除回调，不然会反复调用
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val rootHeight = view.height
            val binding = activity.binding
            val ll = binding.llBottomSheet
            val ld = ll.layoutParams
            // For example, a root height of 2000 px gives an 1800 px sheet, and scrollHeight is
            // 1800 minus dp_135 in pixels.
            ld.height = rootHeight - 200
            val llHeight = ld.height
            activity.scrollHeight = llHeight - ll.getRDimenPx(R.dimen.dp_135)
            ll.layoutParams = ld
        }
    }
}
