/*
 * Keeps the activity in step with the inner pager. Each selection maps the page's browse index
 * through indexArr to positions in the outer pager and the sub-pager. It then updates the counter,
 * the bottom sheet and the saved progress, and syncs the cache. Dragging past either end moves to
 * the previous outer question or requests the next one.
 */
package com.quamemex.fq.question.ui.tg_econo.answerquetg

import androidx.viewpager.widget.ViewPager

import com.quamemex.fq.question.ui.answerquestion.answerweb.AnswerWebFragment
import com.welvoria.ll.git.base_logic.ext.toast
import com.welvoria.ll.git.base_logic.iface.DragPageChangeListener

class AnswerQueTgEconoActivityPageChangeListener(
        pager: ViewPager,
        private val fragments: List<AnswerWebFragment>,
        private val activity: AnswerQueTgEconoActivity,
        private val isSub: Boolean
) : DragPageChangeListener(pager) {
    override fun onPageSelected(position: Int) {
        val browseIndex = fragments[position].browseIndex
        // An index past the end of indexArr skips every update except checkQueryTable.
        if (activity.indexArr.size > browseIndex) {
            activity.binding.tvCurNum.text = (browseIndex + 1).toString()//设置当前位置
            val qIndex = activity.indexArr[browseIndex]
            activity.setCurPageData(qIndex)
            // A negative subIndex means the question has no sub-pages, so the sheet hides and
            // vpWebView2 is left alone.
            activity.showHideBottomSheet(qIndex.subIndex >= 0)
            if (qIndex.index != activity.binding.vpWebView.currentItem) {
                activity.binding.vpWebView.currentItem = qIndex.index
            }
            if (qIndex.subIndex != activity.binding.vpWebView2.currentItem && qIndex.subIndex >= 0) {
                activity.binding.vpWebView2.currentItem = qIndex.subIndex
            }

            activity.userExamLog?.let {
                // Stored one-based, so browse index 0 is saved as 1.
                it.browseIndex = browseIndex + 1
            }
            activity.syncCache()
        }
        activity.checkQueryTable()
    }

    override fun onDragFirst() {
        var first = true//是否是第一
        if (isSub) {
            val browseIndex = fragments[0].browseIndex
            // Example: a first fragment at browse index 4 jumps to the outer page of indexArr[3].
            // At index 0 the toast shows.
            if (activity.indexArr.size > browseIndex - 1 && browseIndex - 1 >= 0) {
                val prev = activity.indexArr[browseIndex - 1] //上一题的索引
                activity.binding.vpWebView.currentItem = prev.index
                first = false
            }
        }
        if (first) {
            toast("已经是第一道题了！")
        }
    }

    override fun onDragLast() {
        activity.nextQuestion(fragments[fragments.size - 1].browseIndex + 1)
    }
}
