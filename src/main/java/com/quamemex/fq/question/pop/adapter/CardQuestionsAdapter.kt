/*
 * Renders one question type's part of the answer sheet as a six-column grid, and each cell shows
 * the question's overall 1-based number. It chooses its mode the same way as the popup. In error
 * mode a cell is selected when the question was answered correctly. In normal mode answered
 * questions are selected and the current one is pressed instead.
 */
package com.quamemex.fq.question.pop.adapter

import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.quamemex.fq.question.R
import com.welvoria.ll.git.base_logic.bean.question.UserExamLog
import com.welvoria.ll.git.mvvm.recycler.BaseDelegateAdapter
import com.welvoria.ll.git.mvvm.recycler.BaseViewHolder
import com.ruffian.library.widget.RTextView

/**
 *  试卷的某一类题列表
 */
class CardQuestionsAdapter(
    val startIndex: Int,       // 当前题型，前面有几道题
    val curIndex: Int,         // 当前题目的索引
    val cardShowError: Boolean,
    val isLikeCollect: Boolean
) : BaseDelegateAdapter<UserExamLog.Question>(GridLayoutHelper(6).apply { setAutoExpand(false) }, R.layout.item_card_question) {

    override fun convert(holder: BaseViewHolder, item: UserExamLog.Question?, position: Int) {
        if (item == null) return
        val cardShowType = cardShowError && !isLikeCollect
        holder.setGone(R.id.tvNormalSort, cardShowType)
        holder.setGone(R.id.tvOtherSort, !cardShowType)

        if (cardShowType) {
            holder.getView<RTextView>(R.id.tvOtherSort).apply {
                // With startIndex 5, the first cell (position 0) reads "6".
                text = "${startIndex + position + 1}"
                isSelected = item.isRight() // 是否是正确题目
            }
        } else {
            holder.getView<RTextView>(R.id.tvNormalSort).apply {
                text = "${startIndex + position + 1}"
                // curIndex is compared with the position inside this section, not the overall
                // number. The current cell is never also marked answered, and in collection mode
                // no cell is marked answered.
                isSelected = !isLikeCollect && item.isAnswer() && position != curIndex // 是否已答题
                isPressed = position == curIndex //当前题目
            }
        }
    }
}
