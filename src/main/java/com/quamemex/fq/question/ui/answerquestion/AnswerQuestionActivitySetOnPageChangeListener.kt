/*
 * Keeps the question pagers, counter, bottom sheet and saved browse position in step with the
 * selected page. It also handles drags past either end: before the first page it jumps to the
 * previous entry or warns, and after the last it asks for the next question.
 */
package com.quamemex.fq.question.ui.answerquestion

import androidx.viewpager.widget.ViewPager

import com.quamemex.fq.question.databinding.ActivityAnswerQuestionBinding
import com.quamemex.fq.question.ui.answerquestion.answerweb.AnswerWebFragment
import com.welvoria.ll.git.base_logic.ext.toast
import com.welvoria.ll.git.base_logic.iface.DragPageChangeListener

class AnswerQuestionActivitySetOnPageChangeListener internal constructor(pager: ViewPager, private val fragments: List<AnswerWebFragment>, private val activity: AnswerQuestionActivity, private val isSub: Boolean) : DragPageChangeListener(pager) {

    override fun onPageSelected(position: Int) {
        val browseIndex = fragments[position].browseIndex
        activity.apply {
            // An out-of-range browseIndex skips every update, but checkQueryTable still runs.
            if (indexArr.size <= browseIndex) {
            } else {
                binding.tvCurNum.text = "${browseIndex + 1}"

                (indexArr[browseIndex]).apply {
                    setCurPageData(this)
                    showHideBottomSheet(subIndex >= 0)
                    // Each pager is moved only when its position differs, and vpWebView2 only for
                    // a non-negative subIndex.
                    if (index != binding.vpWebView.currentItem) binding.vpWebView.currentItem = index
                    if (subIndex != binding.vpWebView2.currentItem && subIndex >= 0) {
                        binding.vpWebView2.currentItem = subIndex
                    }
                }

                // Stored 1-based, matching the counter text.
                userExamLog?.browseIndex = browseIndex+1

                syncCache()
            }

            checkQueryTable()
        }
    }

    override fun onDragFirst() {
        if (isSub) {
            val browseIndex = fragments[0].browseIndex
            // Example: browseIndex 5 moves vpWebView to indexArr[4].index, while browseIndex 0 has
            // no previous entry and shows the warning.
            if (activity.indexArr.size > browseIndex - 1 && browseIndex - 1 >= 0) {
                val prevData = activity.indexArr[browseIndex - 1]
                activity.binding.vpWebView.currentItem = prevData.index
            } else toast("已经是第一道题了！")
        } else toast("已经是第一道题了！")
    }

    override fun onDragLast() = fragments.last().browseIndex.let { activity.nextQuestion(it + 1) }
}
