package com.quamemex.fq.other.ui.netcheck.adapter

import com.quamemex.fq.other.R
import com.welvoria.ll.git.base_logic.bean.other.NetCheckStepBean
import com.welvoria.ll.git.mvvm.recycler.BaseViewHolder
import com.welvoria.ll.git.mvvm.recycler.QuickAdapter

/**
 * The row of net-check steps: the running step is highlighted, steps before it are marked done.
 */
class StepsAdapter : QuickAdapter<NetCheckStepBean>(R.layout.item_net_check_step) {
    /**
     * The running step, 1-based; size + 1 once every step is done.
     */
    var curStep = 1

    override fun convert(holder: BaseViewHolder, item: NetCheckStepBean?, position: Int) {
        val number = "${position + 1}"
        val isCurrent = position + 1 == curStep
        holder.setText(R.id.tvNormal, number)
            .setText(R.id.tvSelect, number)
            .setText(R.id.tvTitle, item?.desp ?: item?.type)
            .setGone(R.id.tvNormal, isCurrent)
            .setGone(R.id.tvSelect, !isCurrent)
            .setGone(R.id.vLine, position == itemCount - 1)
        holder.getView<android.view.View>(R.id.tvNormal).isSelected = position + 1 < curStep
    }
}
