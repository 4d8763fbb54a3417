/*
 * Fills the one-row summary header from log: total practised, correct, wrong and error rate. While
 * log is null, nothing is set and the views keep their layout text.
 */
package com.quamemex.fq.question.ui.tg_econo.errorque.adapter

import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.quamemex.fq.question.R
import com.welvoria.ll.git.base_logic.bean.question.UserCourseLog
import com.welvoria.ll.git.mvvm.recycler.BaseDelegateAdapter
import com.welvoria.ll.git.mvvm.recycler.BaseViewHolder

class ErrorQueEconoHeaderAdapter : BaseDelegateAdapter<String>(SingleLayoutHelper(), R.layout.layout_error_que_econo_header, 1) {

    var log: UserCourseLog? = null
    override fun convert(holder: BaseViewHolder, item: String?, position: Int) {
        log?.apply {
            holder.setText(R.id.tvTotal, "共练习了${achievement}题")
            holder.setText(R.id.tvCorrect, "答对${correctCount}题")
            holder.setText(R.id.tvError, "答错${errorQuestions.errorCount}题")

            // The rate is whole-percent integer division, so 7 errors out of 30 gives 700 / 30 =
            // 23. When achievement is 0 it shows 0, which avoids dividing by zero.
            holder.setText(
                R.id.tvErrRate,
                "错误率${
                    if (achievement == 0) 0 else errorQuestions.errorCount!! * 100 / (achievement!!)
                }%"
            )
        }
    }
}
