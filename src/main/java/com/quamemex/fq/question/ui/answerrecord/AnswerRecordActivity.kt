/*
 * Shows two tabs, submitted records and saved records. Each tab is an AnswerRecordFragment created
 * with index 0 or 1, in the same order as the titles. If the cached course log has not loaded yet,
 * the activity shows a toast and closes instead.
 */
package com.quamemex.fq.question.ui.answerrecord

import com.quamemex.fq.question.R
import com.quamemex.fq.question.databinding.ActivityAnswerRecordBinding
import com.quamemex.fq.question.service.impl.QDataCache
import com.quamemex.fq.question.ui.answerrecord.sub.AnswerRecordFragment
import com.welvoria.ll.git.base_logic.MActivity
import com.welvoria.ll.git.base_logic.adapter.TabPagerAdapter
import com.welvoria.ll.git.base_logic.ext.toast

/**
 * @desc: 答题记录
 */
class AnswerRecordActivity : MActivity<ActivityAnswerRecordBinding>() {
    override val layoutId: Int = R.layout.activity_answer_record
    private val tabTitles: List<String> = listOf("交卷记录", "暂存记录")

    override fun initView() {
        // The fragments read their lists from QDataCache.userCourseLog, so the pager is only built
        // once that log exists.
        if (QDataCache.userCourseLog == null) {
            toast("数据获取中，请稍后重试")
            finish()
            return
        }
        binding.vpRecord.adapter = TabPagerAdapter(
            supportFragmentManager,
            listOf(AnswerRecordFragment.newInstance(0), AnswerRecordFragment.newInstance(1)),
            tabTitles
        )
        // With a limit equal to the tab count (2), both fragments stay alive while the user
        // switches tabs.
        binding.vpRecord.offscreenPageLimit = tabTitles.size
        binding.stl.setViewPager(binding.vpRecord)
        binding.stl.onPageSelected(0)
    }
}
