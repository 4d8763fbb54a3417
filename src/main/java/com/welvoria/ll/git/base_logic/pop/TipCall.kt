package com.welvoria.ll.git.base_logic.pop

/**
 * Java callback of [TipPop]: confirm gives true, cancel false.
 */
fun interface TipCall {
    fun call(confirm: Boolean)
}
