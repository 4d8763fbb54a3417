package com.welvoria.ll.git.base_logic.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pager of a fixed list of fragments, all kept in memory, with optional tab [titles]. Only the
 * current page is resumed, so MFragment.lazyLoad runs when a page is first shown.
 */
class TabPagerAdapter @JvmOverloads constructor(
    private val fm: FragmentManager,
    fragments: List<Fragment>,
    private val titles: List<String>? = null
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragments = fragments.toMutableList()

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence? = titles?.getOrNull(position)

    /** Removes this pager's fragments from the fragment manager, so the pager can be rebuilt. */
    fun removeFragments() {
        if (fragments.isEmpty()) return
        val tx = fm.beginTransaction()
        fragments.forEach { if (it.isAdded) tx.remove(it) }
        tx.commitNowAllowingStateLoss()
        fragments.clear()
        notifyDataSetChanged()
    }
}
