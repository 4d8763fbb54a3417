package com.welvoria.ll.git.core.taskdispatch.task

import android.app.Application

/**
 * One step of app start-up, run by initBase in the order given.
 */
abstract class Task {
    /** Runs the step; [app] is the application being started. */
    abstract fun run(app: Application)

    open val name: String get() = javaClass.simpleName
}
