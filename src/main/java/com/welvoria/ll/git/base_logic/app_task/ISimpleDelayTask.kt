package com.welvoria.ll.git.base_logic.app_task

/**
 * A start-up step run later (after the user accepted the privacy terms).
 */
interface ISimpleDelayTask {
    fun doTask()
}
