package com.welvoria.ll.git.base_logic.iface

import androidx.viewpager.widget.ViewPager

/**
 * Page listener of [pager] that also reports a drag past the ends: a drag that moves no page
 * while on the last page calls [onDragLast], on the first page [onDragFirst].
 */
open class DragPageChangeListener(private val pager: ViewPager) : ViewPager.OnPageChangeListener {
    private var dragging = false
    private var moved = false

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (dragging && positionOffsetPixels != 0) moved = true
    }

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            ViewPager.SCROLL_STATE_DRAGGING -> {
                dragging = true
                moved = false
            }
            ViewPager.SCROLL_STATE_SETTLING -> if (dragging) moved = true
            ViewPager.SCROLL_STATE_IDLE -> {
                if (dragging && !moved) {
                    val count = pager.adapter?.count ?: 0
                    val cur = pager.currentItem
                    if (count > 0 && cur == count - 1) onDragLast()
                    else if (count > 0 && cur == 0) onDragFirst()
                }
                dragging = false
                moved = false
            }
        }
    }

    /** Dragged towards before the first page. */
    open fun onDragFirst() {}

    /** Dragged towards after the last page. */
    open fun onDragLast() {}
}
