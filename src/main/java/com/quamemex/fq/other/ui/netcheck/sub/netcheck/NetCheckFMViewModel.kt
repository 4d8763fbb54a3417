package com.quamemex.fq.other.ui.netcheck.sub.netcheck

import com.quamemex.fq.other.ui.netcheck.NetCheckTools
import com.welvoria.ll.git.base_logic.MViewModel

/**
 * View model of one net-check step page: runs its ping.
 */
class NetCheckFMViewModel : MViewModel() {

    /**
     * Receives the output of the next startPing.
     */
    var listener: NetCheckTools.OnCmdResultListener? = null

    fun startPing(host: String, count: Int) {
        val target = listener ?: return
        NetCheckTools.ping(host, count, target)
    }
}
