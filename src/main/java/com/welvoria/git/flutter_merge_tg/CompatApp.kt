/*
 * Registers DelayCommonTask, always first, plus any caller-supplied delay tasks with
 * DelayInitTask, then calls initSdk. A null tasks argument leaves only the common task.
 */
package com.welvoria.git.flutter_merge_tg

import android.content.Context
import com.welvoria.git.flutter_merge_tg.task.DelayCommonTask
import com.welvoria.git.flutter_merge_tg.task.DelayInitTask
import com.welvoria.ll.git.base_logic.app_task.ISimpleDelayTask

/**
 * 功能描述: 兼容原生和flutter
 */
class CompatApp {

    companion object {

        fun compatInit(ctx: Context, tasks: List<ISimpleDelayTask>? = null) {
            DelayInitTask.initTasks(mutableListOf<ISimpleDelayTask>(DelayCommonTask()).also { list ->
                tasks?.let {
                    list.addAll(it)
                }

            })

            DelayInitTask.initSdk()
        }
    }

}
