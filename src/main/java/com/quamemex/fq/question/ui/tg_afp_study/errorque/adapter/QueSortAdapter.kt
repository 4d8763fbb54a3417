/*
 * Shows one numbered button per question, labelled 1 to count. The item count comes from the
 * constructor rather than the data list, and item is not read. When AppConfig.isAfpStudy is set,
 * each button's background takes the answer-error colour.
 */
package com.quamemex.fq.question.ui.tg_afp_study.errorque.adapter

import com.quamemex.fq.question.R
import com.welvoria.ll.git.base_logic.config.AppConfig
import com.welvoria.ll.git.mvvm.extras.getRColor
import com.welvoria.ll.git.mvvm.recycler.BaseViewHolder
import com.welvoria.ll.git.mvvm.recycler.QuickAdapter
import com.ruffian.library.widget.RTextView

class QueSortAdapter(val count: Int) : QuickAdapter<Int>(R.layout.item_que_sort) {
    override fun getItemCount(): Int = count

    override fun convert(holder: BaseViewHolder, item: Int?, position: Int) {
        holder.setText(R.id.tvSort, (position + 1).toString())
        if (AppConfig.isAfpStudy) {
            val color = getRColor(com.welvoria.ll.git.base_logic.R.color.color_answer_error, holder.itemView.context)
            (holder.getView(R.id.tvSort) as RTextView).helper.setBackgroundColorNormalArray(listOf(color, color).toIntArray())
        }
    }
}
