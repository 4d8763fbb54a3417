package com.quamemex.fq.question.pop.adapter

import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.quamemex.fq.question.R
import com.welvoria.ll.git.mvvm.recycler.BaseDelegateAdapter
import com.welvoria.ll.git.mvvm.recycler.BaseViewHolder

/**
 * The one-row title of a question group on the answer card.
 */
class CardTitleAdapter(val title: String) :
    BaseDelegateAdapter<String>(SingleLayoutHelper(), R.layout.item_card_title, 1) {

    override fun convert(holder: BaseViewHolder, item: String?, position: Int) {
        holder.setText(R.id.card_title_txt, title)
    }
}
