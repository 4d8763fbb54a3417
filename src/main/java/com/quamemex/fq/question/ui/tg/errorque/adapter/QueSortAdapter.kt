/*
 * Shows exactly count entries regardless of its data list, labelling each by its one-based
 * position, so a count of 4 shows 1 to 4.
 */
package com.quamemex.fq.question.ui.tg.errorque.adapter

import com.quamemex.fq.question.R
import com.welvoria.ll.git.mvvm.recycler.BaseViewHolder
import com.welvoria.ll.git.mvvm.recycler.QuickAdapter

class QueSortAdapter(val count: Int) : QuickAdapter<Int>(R.layout.item_que_sort) {

    override fun getItemCount(): Int = count

    override fun convert(holder: BaseViewHolder, item: Int?, position: Int) {
        holder.setText(R.id.tvSort, "${position + 1}")
    }
}
