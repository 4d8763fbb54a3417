/*
 * Registers the app's one Logger adapter at start-up, printing lines without thread info or method
 * stack.
 */
package com.welvoria.ll.git.base_logic.app_task

import android.app.Application
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.welvoria.ll.git.core.App
import com.welvoria.ll.git.core.taskdispatch.task.Task

/**
 * Sets up the pretty logger; it logs only in debug builds.
 */
class InitLogger : Task() {
    override fun run(app: Application) {
        val strategy = PrettyFormatStrategy.newBuilder()
            .showThreadInfo(false)
            .methodCount(0)
            .tag(App.APP_NAME.ifEmpty { "LOG" })
            .build()
        // Clearing first means a second run does not add another adapter and print each line
        // twice.
        Logger.clearLogAdapters()
        Logger.addLogAdapter(object : AndroidLogAdapter(strategy) {
            // App.isDebug is read on every log call, not once when the adapter is set up.
            override fun isLoggable(priority: Int, tag: String?): Boolean = App.isDebug
        })
    }
}
