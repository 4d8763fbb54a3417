/*
 * Rebuilds an answer card inside a vlayout DelegateAdapter from a UserExamLog. For each question
 * group it appends a title adapter and then a card adapter holding that group's questions. A
 * countdown of the browse index finds which group holds the current question, and its position
 * within that group. A running total of the sizes of earlier groups is passed to each card
 * adapter.
 */
package com.quamemex.fq.question.utils

import android.view.View
import com.alibaba.android.vlayout.DelegateAdapter
import com.quamemex.fq.question.pop.adapter.CardQuestionsAdapter
import com.quamemex.fq.question.pop.adapter.CardTitleAdapter
import com.welvoria.ll.git.base_logic.bean.question.getShowGroupName
import com.welvoria.ll.git.base_logic.bean.question.UserExamLog
import com.welvoria.ll.git.mvvm.recycler.BaseDelegateAdapter

/**
 *
 * 功能描述: 答题卡
 */
object QuestionCardUtils {
    fun setCardData(
        mAdapter: DelegateAdapter,
        userExamLog: UserExamLog,
        cardShowError: Boolean,
        isLikeCollect: Boolean = false,
        listener: ((BaseDelegateAdapter<*>, View, Int) -> Unit)? = null,
    ) {
        mAdapter.clear()

        //当前题目的位置
        var currentIndex: Int = userExamLog.browseIndex - 1;
        // browseIndex is treated as 1-based, and a value of 0 or below is clamped to the first
        // question.
        currentIndex = Math.max(0, currentIndex);

        //之前各组的题目总数
        var preCount: Int = 0;

        for (group in userExamLog.groups) {
            val adapter = CardTitleAdapter(getShowGroupName(group.groupId, group.groupName))
            mAdapter.addAdapter(adapter)

            // 在这个组里
            var position: Int
            if (group.questions.size > currentIndex && currentIndex >= 0)
                position = currentIndex
            else
                position = -1

            // Example: groups of 5 and 3 with browseIndex 7 give currentIndex 6. The first group
            // gets -1 and the count drops to 1, so the second group gets position 1. Once the
            // count goes negative, every later group gets -1.
            currentIndex -= group.questions.size

            // Card with current position
            val cardsAdapter = CardQuestionsAdapter(preCount, position, cardShowError, isLikeCollect)
            cardsAdapter.setNewData(group.questions)
            listener?.let {
                cardsAdapter.setOnItemClickListener(it)
            }
            mAdapter.addAdapter(cardsAdapter)

            // preCount is the count of questions in earlier groups, e.g. 0 then 5.
            preCount += group.questions.size
        }
        mAdapter.notifyDataSetChanged()
    }
}
