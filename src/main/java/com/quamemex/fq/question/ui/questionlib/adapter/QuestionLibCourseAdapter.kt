package com.quamemex.fq.question.ui.questionlib.adapter

import android.view.View
import com.quamemex.fq.question.R
import com.welvoria.git.lib.tree.TreeNode
import com.welvoria.ll.git.base_logic.bean.question.QuestionVersion
import com.welvoria.ll.git.base_logic.bean.question.UserCourse
import com.welvoria.ll.git.mvvm.recycler.BaseViewHolder
import com.welvoria.ll.git.mvvm.recycler.QuickAdapter

/**
 * The course picker tree: courses ([UserCourse]) and, under a course with several versions, its
 * versions ([QuestionVersion]). A course with versions shows an arrow; a pickable row shows a check
 * mark when selected. Rows are indented by their depth.
 */
class QuestionLibCourseAdapter : QuickAdapter<TreeNode>(R.layout.item_que_lib_course) {

    override fun convert(holder: BaseViewHolder, item: TreeNode?, position: Int) {
        item ?: return
        // Rows right under the root have level 1 and no indent.
        holder.itemView.setPadding(maxOf(item.level - 1, 0) * indentPx(holder), 0, 0, 0)
        holder.setText(
            R.id.tv_name, when (item) {
                is UserCourse -> item.courseName
                is QuestionVersion -> item.courseName ?: ""
                else -> ""
            }
        )
        val isFolder = !item.isLeaf
        holder.setGone(R.id.iv_arrow, !isFolder)
        holder.getView<View>(R.id.iv_arrow).rotation = if (item.isExpand) 90f else 0f
        holder.setGone(R.id.iv_check, isFolder || !item.isSelect)
    }

    /** Rows after the inserted range moved, so their bound positions are refreshed too. */
    fun onNotifyItemRangeInserted(positionStart: Int, itemCount: Int) {
        notifyItemRangeInserted(positionStart, itemCount)
        notifyItemRangeChanged(positionStart, data.size - positionStart)
    }

    fun onNotifyItemRangeRemoved(positionStart: Int, itemCount: Int) {
        notifyItemRangeRemoved(positionStart, itemCount)
        notifyItemRangeChanged(positionStart, data.size - positionStart)
    }

    private fun indentPx(holder: BaseViewHolder) =
        (16 * holder.itemView.resources.displayMetrics.density).toInt()
}
