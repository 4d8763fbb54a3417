/*
 * Collects delayed startup tasks in a shared static list and runs them once the privacy dialog no
 * longer needs showing. initTasks must run before initSdk, or there is nothing to run.
 */
package com.welvoria.git.flutter_merge_tg.task

import com.welvoria.ll.git.base_logic.app_task.ISimpleDelayTask
import com.welvoria.ll.git.base_logic.utils.AppBaseUtils

/**
 * Desc:任务初始化工具
 */
class DelayInitTask {

    companion object {

        /**
         * Shared for the whole process. addAll appends, so a task passed twice runs twice.
         */
        private val taskList = ArrayList<ISimpleDelayTask>()

        /**
         * 添加任务
         */
        @JvmStatic
        fun initTasks(tasks: List<ISimpleDelayTask>) {
            taskList.addAll(tasks)
        }

        /**
         * 初始化sdk
         */
        @JvmStatic
        fun initSdk() {
            if (!AppBaseUtils.isShowPrivacyDialog) {
                try {
                    // Tasks run in insertion order. The first exception stops the remaining tasks
                    // and is only printed.
                    taskList.forEach { it.doTask() }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }
}
