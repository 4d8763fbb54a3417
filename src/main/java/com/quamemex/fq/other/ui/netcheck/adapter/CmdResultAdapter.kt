/*
 * Turns each command output string into one row of item_cmd_result, showing the whole line as it
 * arrives.
 */
package com.quamemex.fq.other.ui.netcheck.adapter

import com.quamemex.fq.other.R
import com.welvoria.ll.git.mvvm.recycler.BaseViewHolder
import com.welvoria.ll.git.mvvm.recycler.QuickAdapter

/**
 * Output lines of a ping or traceroute step.
 */
class CmdResultAdapter : QuickAdapter<String>(R.layout.item_cmd_result) {
    override fun convert(holder: BaseViewHolder, item: String?, position: Int) {
        // Only the line itself is shown, so position plays no part.
        holder.setText(R.id.tvResult, item)
    }
}
