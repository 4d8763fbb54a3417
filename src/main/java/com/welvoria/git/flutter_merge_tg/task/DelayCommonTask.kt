/*
 * A delayed startup task that initialises the X5 web environment with the application instance and
 * the debug flag.
 */
package com.welvoria.git.flutter_merge_tg.task

import com.welvoria.git.x5webview.X5Environment
import com.welvoria.ll.git.base_logic.app_task.ISimpleDelayTask
import com.welvoria.ll.git.core.App

/**
 * Desc:DelayCommonTask
 * 1. 腾讯sdk init  2.公共任务
 */
class DelayCommonTask : ISimpleDelayTask {
    override fun doTask() {
        initTencentSdk()
    }

    /**
     * 初始化腾讯sdk
     */
    private fun initTencentSdk() {
        //腾讯X5搜集初始化
        try {
            // Exceptions from init are caught here, so doTask returns normally.
            X5Environment.init(App.instance, App.isDebug)
        } catch (e: Exception) {
        }
    }
}
