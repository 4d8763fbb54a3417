package com.quamemex.fq.question.ui.coursechapter.adapter

import com.quamemex.fq.question.R
import com.welvoria.git.lib.tree.TreeNode
import com.welvoria.ll.git.base_logic.bean.question.CourseChapter
import com.welvoria.ll.git.mvvm.recycler.BaseViewHolder
import com.welvoria.ll.git.mvvm.recycler.QuickAdapter

/**
 * The visible rows of a chapter tree: chapters ([CourseChapter.Chapter]) with an arrow, papers
 * ([CourseChapter.Exam]) with their count for the module (1 errors, 2 collects) and, when
 * [showFree], a "免费" tag on free papers. Rows are indented by their depth in the tree.
 */
class CourseChapterAdapter(
    private val courseChapterShowState: Int,
    private val showFree: Boolean,
) : QuickAdapter<TreeNode>(R.layout.item_course_chapter) {

    override fun convert(holder: BaseViewHolder, item: TreeNode?, position: Int) {
        item ?: return
        // Rows right under the root have level 1 and no indent.
        holder.itemView.setPadding(maxOf(item.level - 1, 0) * indentPx(holder), 0, 0, 0)
        when (item) {
            is CourseChapter.Chapter -> {
                holder.setText(R.id.tvTitle, item.categoryName)
                holder.setText(R.id.tvCount, "")
                holder.setGone(R.id.tvFree, true)
                holder.setGone(R.id.ivArrow, false)
                holder.getView<android.view.View>(R.id.ivArrow).rotation = if (item.isExpand) 90f else 0f
            }
            is CourseChapter.Exam -> {
                holder.setText(R.id.tvTitle, item.examName)
                holder.setText(
                    R.id.tvCount, when (courseChapterShowState) {
                        1 -> "错题${item.errorCount}道"
                        2 -> "收藏${item.collectCount}道"
                        else -> ""
                    }
                )
                holder.setGone(R.id.tvFree, !(showFree && item.free == 1))
                holder.setGone(R.id.ivArrow, true)
            }
        }
    }

    /**
     * Expands or collapses the node at [position] inside [data]; [call] gets the node, the number
     * of rows inserted or removed after it, whether it expanded, and rows whose state changed.
     */
    fun onNodeClick(position: Int, call: (TreeNode, Int, Boolean, Set<Int>) -> Unit) {
        val node = data.getOrNull(position) ?: return
        node.onClickNode(data, position, false, call)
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
