/*
 * Binds the title, time and count texts of each record row from the row item's runtime type,
 * showing a missing count as 0 and a missing name as empty text.
 */
package com.quamemex.fq.question.ui.answerrecord.sub.adapter

import com.quamemex.fq.question.R
import com.welvoria.ll.git.base_logic.bean.question.UserCourseLog
import com.welvoria.ll.git.base_logic.ext.formatTime
import com.welvoria.ll.git.mvvm.recycler.BaseViewHolder
import com.welvoria.ll.git.mvvm.recycler.QuickAdapter

/**
 * Rows of the answer record tabs: submitted papers ([UserCourseLog.History]) or temp-saved ones
 * ([UserCourseLog.UnCompleteAnswer]); anything else binds as an empty row.
 */
class AnswerRecordAdapter : QuickAdapter<Any>(R.layout.item_answer_record) {
    override fun convert(holder: BaseViewHolder, item: Any?, position: Int) {
        // Every branch sets all three texts, because a recycled holder would otherwise keep the
        // texts of the row it showed before.
        when (item) {
            is UserCourseLog.History -> {
                holder.setText(R.id.tvTitle, item.examName ?: "")
                // The prefix tells a submitted paper's time apart from the time a paper was
                // temp-saved.
                holder.setText(R.id.tvTime, "交卷时间：" + item.submitTime.formatTime())
                // For example, correctCount 8 and questionCount null give 答对8/0题.
                holder.setText(R.id.tvCount, "答对${item.correctCount ?: 0}/${item.questionCount ?: 0}题")
            }
            is UserCourseLog.UnCompleteAnswer -> {
                holder.setText(R.id.tvTitle, item.examName ?: "")
                holder.setText(R.id.tvTime, "暂存时间：" + item.submitTime.formatTime())
                // achievement fills the answered count, so 5 shows 已答5题 and null shows 已答0题.
                holder.setText(R.id.tvCount, "已答${item.achievement ?: 0}题")
            }
            else -> {
                holder.setText(R.id.tvTitle, "")
                holder.setText(R.id.tvTime, "")
                holder.setText(R.id.tvCount, "")
            }
        }
    }
}
