/*
 * Handles page changes on either of the activity's two pagers, with isSub marking the second one.
 * Each selection maps a fragment's browseIndex to an entry in activity.indexArr. It updates the
 * counter, page data and bottom sheet, aligns both pagers with that entry and syncs the cache.
 * Dragging before the first sub page moves the main pager to the preceding entry or shows a toast,
 * and dragging past the last page requests the next question.
 */
package com.quamemex.fq.question.ui.tg.answerquetg

import androidx.viewpager.widget.ViewPager

import com.quamemex.fq.question.ui.answerquestion.answerweb.AnswerWebFragment
import com.welvoria.ll.git.base_logic.ext.toast
import com.welvoria.ll.git.base_logic.iface.DragPageChangeListener

class AnswerQueTgActivitySetOnPageChangeListener(
    pager: ViewPager,
    private val fragments: List<AnswerWebFragment>,
    private val activity: AnswerQueTgActivity,
    private val isSub: Boolean,
) : DragPageChangeListener(pager) {
    override fun onPageSelected(pos: Int) {
        var index = fragments[pos].browseIndex
        // On the main pager a case question keeps the child the second pager already shows (the
        // card or a swipe there moved it), rather than going back to its first child.
        if (!isSub) {
            val curSub = activity.binding.vpWebView2.currentItem
            val shown = activity.indexArr.indexOfFirst { it.index == pos && it.subIndex >= 0 && it.subIndex == curSub }
            if (shown >= 0) index = shown
        }
        // An out-of-range index skips the update, but checkQueryTable still runs.
        if (activity.indexArr.size > index) {
            val binding = activity.binding
            binding.tvCurNum.text = (index + 1).toString()
            val qIndex = activity.indexArr[index]
            activity.setCurPageData(qIndex)
            activity.showHideBottomSheet(qIndex.subIndex >= 0)
            if (qIndex.index != binding.vpWebView.currentItem)
                binding.vpWebView.currentItem = qIndex.index
            if (qIndex.subIndex != binding.vpWebView2.currentItem && qIndex.subIndex >= 0)
                binding.vpWebView2.currentItem = qIndex.subIndex
            activity.userExamLog?.browseIndex = index + 1
            activity.syncCache()
        }
        activity.checkQueryTable()
    }

    override fun onDragFirst() {
        var first = true
        if (isSub) {
            val index = fragments[0].browseIndex
            // browseIndex - 1 must be a valid indexArr position. For example, a browseIndex of 3
            // moves the main pager to indexArr[2].index.
            if (activity.indexArr.size > index - 1 && index - 1 >= 0) {
                val qIndex = activity.indexArr[index - 1]
                activity.binding.vpWebView.currentItem = qIndex.index
                first = false
            }
        }
        if (first)
            toast("已经是第一道题了！")
    }

    override fun onDragLast() {
        activity.nextQuestion(fragments[fragments.size - 1].browseIndex + 1)
    }
}
