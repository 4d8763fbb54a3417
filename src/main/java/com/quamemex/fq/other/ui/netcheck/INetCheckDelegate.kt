package com.quamemex.fq.other.ui.netcheck

import com.welvoria.ll.git.base_logic.bean.other.NetCheckStepBean

/**
 * What a net-check step page asks of the screen that hosts it.
 */
interface INetCheckDelegate {
    /**
     * The step at index (0-based), or null before the steps are loaded.
     */
    fun getData(index: Int): NetCheckStepBean?

    /**
     * True once every step has run.
     */
    var execAll: Boolean

    /**
     * The step being run, 1-based.
     */
    var curStep: Int

    /**
     * The step at index has finished with data as its result; moves on to the next step.
     */
    fun execNext(data: NetCheckStepBean?, index: Int)

    /**
     * Reports the results; with needUpload the captured web pages are uploaded first.
     */
    fun submit(needUpload: Boolean)
}
