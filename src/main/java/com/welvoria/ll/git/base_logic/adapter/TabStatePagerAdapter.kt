package com.welvoria.ll.git.base_logic.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Pager of many fragments: pages away from the current one are destroyed (their state kept), and
 * only the current page is resumed.
 */
class TabStatePagerAdapter(
    fm: FragmentManager,
    private val fragments: List<Fragment>
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size
}
