package com.quamemex.fq.question.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager for use inside a bottom sheet. BottomSheetBehavior looks for the view that scrolls
 * with the sheet by walking getChildAt(0), getChildAt(1)... and keeps the first one it finds, which
 * for a plain ViewPager is whatever page happens to be its first child. Here the page on screen is
 * reported as child 0 (and the real child 0 in its place), and each page change asks the sheet to
 * lay out again so that it looks once more.
 */
class ViewPagerBottomSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    init {
        addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                post { (parent as? View)?.requestLayout() }
            }
        })
    }

    /**
     * Index of the page whose left edge sits at the current scroll position, or -1.
     */
    private fun currentChildIndex(): Int {
        for (i in 0 until childCount) {
            val child = super.getChildAt(i)
            if (child.left - paddingLeft == scrollX) return i
        }
        return -1
    }

    override fun getChildAt(index: Int): View? {
        if (childCount <= 1) return super.getChildAt(index)
        val current = currentChildIndex()
        if (current <= 0) return super.getChildAt(index)
        return when (index) {
            0 -> super.getChildAt(current)
            current -> super.getChildAt(0)
            else -> super.getChildAt(index)
        }
    }
}
