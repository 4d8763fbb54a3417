/*
 * Fills the single header row from the course log assigned to log, showing questions practised,
 * correct, wrong and an integer error rate; nothing is written while log is null.
 */
package com.quamemex.fq.question.ui.tg_afp_study.errorque.adapter

import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.quamemex.fq.question.R
import com.welvoria.ll.git.base_logic.bean.question.UserCourseLog
import com.welvoria.ll.git.mvvm.recycler.BaseDelegateAdapter
import com.welvoria.ll.git.mvvm.recycler.BaseViewHolder

class ErrorQueAFPStudyHeaderAdapter : BaseDelegateAdapter<String>(SingleLayoutHelper(), R.layout.layout_error_que_afp_study_header, 1) {
    var log: UserCourseLog? = null

    override fun convert(holder: BaseViewHolder, item: String?, position: Int) {
        log?.let {
            holder.setText(R.id.tvTotal, "共练习了${it.achievement}题")
            holder.setText(R.id.tvCorrect, "答对${it.correctCount}题")
            holder.setText(R.id.tvError, "答错${it.errorQuestions.errorCount}题")
            // The rate is an integer percentage rounded down, so 7 errors out of 30 gives 700 / 30
            // = 23%, and an achievement of zero yields 0 instead of dividing by zero.
            val errRate = if (it.achievement != 0) {
                it.errorQuestions.errorCount * 100 / it.achievement
            } else 0
            holder.setText(R.id.tvErrRate, "错误率$errRate%")
        }
    }
}
