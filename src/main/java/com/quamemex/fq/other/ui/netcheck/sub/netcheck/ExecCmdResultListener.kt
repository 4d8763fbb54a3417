package com.quamemex.fq.other.ui.netcheck.sub.netcheck

import com.quamemex.fq.other.ui.netcheck.NetCheckTools
import com.welvoria.ll.git.base_logic.bean.other.NetCheckStepBean

/**
 * Shows the output of a step's command on its page and, when the command ends, stores the lines
 * as the step's result and moves on to the next step.
 */
class ExecCmdResultListener(
    private val fragment: NetCheckFragment,
    private val data: NetCheckStepBean
) : NetCheckTools.OnCmdResultListener {

    override fun onResult(line: String) {
        if (!fragment.isAdded) return
        fragment.resultArr.add(line)
        fragment.mCmdAdapter?.let { adapter ->
            adapter.addDatas(listOf(line))
            fragment.binding.rvResult.scrollToPosition(adapter.itemCount - 1)
        }
    }

    override fun onFinish() {
        if (!fragment.isAdded) return
        data.result = fragment.resultArr.toMutableList()
        fragment.execNext(data)
    }
}
