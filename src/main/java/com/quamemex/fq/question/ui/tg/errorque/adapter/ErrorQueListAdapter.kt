/*
 * Renders one row per error-question group with its title, error count, test-type icon and a
 * collapsible nested list of numbered entries. Tapping the count toggles expansion, and tapping an
 * entry reports the group and entry index through sortClick.
 */
package com.quamemex.fq.question.ui.tg.errorque.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.quamemex.fq.question.R
import com.welvoria.ll.git.base_logic.bean.question.UserCourseLog
import com.welvoria.ll.git.base_logic.utils.TgUtils
import com.welvoria.ll.git.mvvm.recycler.BaseDelegateAdapter
import com.welvoria.ll.git.mvvm.recycler.BaseViewHolder

class ErrorQueListAdapter : BaseDelegateAdapter<UserCourseLog.ErrorQuestionsItem>(LinearLayoutHelper(), R.layout.item_error_que) {

    var sortClick: ((item: UserCourseLog.ErrorQuestionsItem, position: Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: UserCourseLog.ErrorQuestionsItem?, position: Int) {

        addChildClickViewIds(R.id.tvPracticeErr)

        item?.let { item ->
            holder.setText(R.id.tvTitle, item.examName)
            val errCount = item.errorCount
            holder.setText(R.id.tvErrNum, "$errCount")
            holder.setImageResource(R.id.ivTip, if (TgUtils.isMockTest(item.categoryName)) R.mipmap.ic_mock_test else R.mipmap.ic_day_test)
            // Expansion state is stored on the item itself, so it persists across rebinding.
            holder.setGone(R.id.rvSort, !item.isExpand)
            holder.getView<View>(R.id.tvErrNum).setOnClickListener {
                item.isExpand = !item.isExpand
                notifyItemChanged(position)
            }
            holder.getView<RecyclerView>(R.id.rvSort).apply {
                // The nested adapter is rebuilt on each bind with one entry per error, so 3 errors
                // give entries 1 to 3.
                val sortAdapter = QueSortAdapter(errCount)
                // This position is the nested entry index, and it shadows the outer row position.
                sortAdapter.setOnItemClickListener { _, _, position ->
                    sortClick?.invoke(item, position)
                }
                adapter = sortAdapter
            }
        }
    }
}
