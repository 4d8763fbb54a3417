package com.welvoria.ll.git.base_logic.app_task.cockroach

import android.app.Application
import android.os.Looper

/**
 * Crash guard. An exception that kills a background thread is reported and absorbed, so the app
 * keeps running. An exception on the main thread is reported, then handed to the handler that was
 * installed before (the normal crash): the main looper is never restarted.
 */
object Cockroach {
    @Volatile
    private var installed = false
    private var previous: Thread.UncaughtExceptionHandler? = null

    @JvmStatic
    @Synchronized
    fun install(app: Application, handler: ExceptionHandler) {
        if (installed) return
        installed = true
        previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            try {
                handler.onUncaughtExceptionHappened(thread, throwable)
            } catch (_: Throwable) {
            }
            if (thread === Looper.getMainLooper()?.thread) {
                previous?.uncaughtException(thread, throwable)
            } else {
                try {
                    handler.onBandageExceptionHappened(throwable)
                } catch (_: Throwable) {
                }
            }
        }
        handler.onEnterSafeMode()
    }

    /** Restores the handler found at install time. */
    @JvmStatic
    @Synchronized
    fun uninstall() {
        if (!installed) return
        Thread.setDefaultUncaughtExceptionHandler(previous)
        installed = false
    }
}
