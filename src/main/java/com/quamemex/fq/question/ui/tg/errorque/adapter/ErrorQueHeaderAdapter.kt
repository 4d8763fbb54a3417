/*
 * Binds a single header row showing total, correct and error counts plus an error percentage, all
 * read from the log field rather than from the bound item.
 */
package com.quamemex.fq.question.ui.tg.errorque.adapter

import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.quamemex.fq.question.R
import com.welvoria.ll.git.base_logic.bean.question.UserCourseLog
import com.welvoria.ll.git.mvvm.recycler.BaseDelegateAdapter
import com.welvoria.ll.git.mvvm.recycler.BaseViewHolder

class ErrorQueHeaderAdapter : BaseDelegateAdapter<String>(SingleLayoutHelper(), R.layout.layout_error_que_header, 1) {

    var log: UserCourseLog? = null
    override fun convert(holder: BaseViewHolder, item: String?, position: Int) {

        // Nothing is written while log is null, so set it before the row binds.
        log?.let { log ->
            holder.setText(R.id.tvTotal, "${log.achievement}")
            holder.setText(R.id.tvCorrect, "${log.correctCount}")
            holder.setText(R.id.tvError, "${log.errorQuestions.errorCount}")
            // Integer division truncates: 40 with 10 errors gives 25%, and 3 with 1 gives 33%. A
            // zero achievement shows 0% instead of dividing by zero.
            var errRate = if (log.achievement == 0) 0 else log.errorQuestions.errorCount * 100 / log.achievement
            holder.setText(R.id.tvErrRate, "$errRate%")
        }

    }
}
