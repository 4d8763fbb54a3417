package com.welvoria.ll.git.base_logic.utils

/**
 * Told when the user confirmed an "out of time" notice.
 */
interface OutTimeCall {
    fun outTimeConfirm()
}
