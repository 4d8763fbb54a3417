package com.quamemex.fq.other.ui.outdatecourse

import com.flyco.tablayout.SlidingTabLayout
import com.quamemex.fq.other.R
import com.quamemex.fq.other.databinding.ActivityOutDateCourseBinding
import com.quamemex.fq.other.ui.outdatecourse.sub.outdatecourse.OutDateCourseFragment
import com.welvoria.ll.git.base_logic.MActivity
import com.welvoria.ll.git.base_logic.adapter.TabPagerAdapter

/**
 * 过期课程: two tabs, the closed or passed video courses (page 0) and question-bank courses
 * (page 1), each an [OutDateCourseFragment] that loads its list when first shown.
 */
class OutDateCourseActivity : MActivity<ActivityOutDateCourseBinding>() {
    override val layoutId: Int = R.layout.activity_out_date_course

    private val tabTitles = listOf("视频课程", "题库课程")

    override fun initView() {
        binding.tool.title = "过期课程"
        binding.tool.setNavigationOnClickListener { finish() }
        binding.viewPager.adapter = TabPagerAdapter(
            supportFragmentManager,
            tabTitles.indices.map { OutDateCourseFragment.newInstance(it) },
            tabTitles
        )
        binding.viewPager.offscreenPageLimit = tabTitles.size
        // The indicator holder holds the tab strip of the two pages.
        (binding.magicIndicator.getChildAt(0) as SlidingTabLayout).setViewPager(binding.viewPager)
    }
}
