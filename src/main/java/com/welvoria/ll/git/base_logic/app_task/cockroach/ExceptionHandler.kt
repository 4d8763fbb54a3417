package com.welvoria.ll.git.base_logic.app_task.cockroach

/**
 * Hooks called by [Cockroach] when a thread dies of an uncaught exception.
 */
abstract class ExceptionHandler {
    /** Any thread died of [throwable]. */
    abstract fun onUncaughtExceptionHappened(thread: Thread, throwable: Throwable?)

    /** A background thread's exception was absorbed; the app goes on. */
    abstract fun onBandageExceptionHappened(throwable: Throwable)

    /** The guard is installed and the app runs under it. */
    abstract fun onEnterSafeMode()

    /** The main thread failed in a way that may leave a blank screen. */
    abstract fun onMayBeBlackScreen(e: Throwable?)
}
