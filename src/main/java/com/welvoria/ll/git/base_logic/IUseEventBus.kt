package com.welvoria.ll.git.base_logic

/**
 * A screen that answers true is registered with EventBus while it lives.
 */
interface IUseEventBus {
    fun useEventBus(): Boolean
}
