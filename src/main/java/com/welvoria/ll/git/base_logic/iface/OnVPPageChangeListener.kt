package com.welvoria.ll.git.base_logic.iface

import androidx.viewpager.widget.ViewPager

/**
 * ViewPager page listener whose methods all default to doing nothing.
 */
interface OnVPPageChangeListener : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}
}
