/*
 * Draws count numbered cells labelled 1 to count. The item count comes from the constructor, not
 * from the data list, so no data needs to be set. Taps are handled by the listener the caller
 * sets.
 */
package com.quamemex.fq.question.ui.tg_econo.errorque.adapter

import com.quamemex.fq.question.R
import com.welvoria.ll.git.base_logic.config.AppConfig
import com.welvoria.ll.git.mvvm.extras.getRColor
import com.welvoria.ll.git.mvvm.recycler.BaseViewHolder
import com.welvoria.ll.git.mvvm.recycler.QuickAdapter
import com.ruffian.library.widget.RTextView

class QueSortAdapter(val count:Int) : QuickAdapter<Int>(R.layout.item_que_sort) {

    /**
     * Overriding the count lets the list show cells even with an empty data list.
     */
    override fun getItemCount() = count

    override fun convert(holder: BaseViewHolder, item: Int?, position: Int) {
        // Labels are one-based: position 0 shows "1".
        holder.setText(R.id.tvSort, (position + 1).toString())
        // With isEcono set, each cell gets a flat fill in the answer-error colour, the same colour
        // at both array ends.
        if (AppConfig.isEcono){
            val pinkColor = getRColor(
                com.welvoria.ll.git.base_logic.R.color.color_answer_error, holder.itemView.context)
            holder.getView<RTextView>(R.id.tvSort)
                .helper
                .setBackgroundColorNormalArray(listOf(pinkColor, pinkColor).toIntArray())
        }
    }
}
