/*
 * Installs a Cockroach crash handler on the Application whose callbacks report and log uncaught
 * and bandaged exceptions. When a possible black screen is signalled, it reports against the main
 * thread, waits two seconds, closes the activities and ends the process.
 */
package com.welvoria.ll.git.base_logic.app_task

import android.app.Application
import android.os.Looper
import android.os.Process
import android.util.Log
import com.welvoria.ll.git.base_logic.app_task.cockroach.Cockroach
import com.welvoria.ll.git.base_logic.app_task.cockroach.ExceptionHandler
import com.welvoria.ll.git.base_logic.ext.postMyException
import com.welvoria.ll.git.base_logic.utils.ActivityMangers
import kotlin.system.exitProcess

fun Application.initCockroach() {
    Cockroach.install(this, object : ExceptionHandler() {
        override fun onUncaughtExceptionHappened(thread: Thread, throwable: Throwable?) {
            // A failure while reporting is caught and printed, so it never escapes the handler.
            try {
                postMyException(throwable,"onUncaughtExceptionHappened",thread)
                Log.e("CockroachException", "AndroidRuntime--->onUncaughtExceptionHappened:$thread<---", throwable)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onBandageExceptionHappened(throwable: Throwable) {
            throwable.printStackTrace()
        }

        override fun onEnterSafeMode() {
            Log.e("CockroachException", "CockroachException onEnterSafeMode")
        }

        override fun onMayBeBlackScreen(e: Throwable?) {
            // No thread is passed to this callback, so the report names the main looper's thread.
            val thread = Looper.getMainLooper().thread

            try {
                postMyException(e,"onMayBeBlackScreen",thread)
                Log.e("CockroachException", "AndroidRuntime--->onMayBeBlackScreen:$thread<---", e)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                // Give a looper thread a moment to run before the process is torn down
                object : Thread() {
                    override fun run() {
                        Looper.prepare()
                        Looper.loop()
                    }
                }.start()
                // Blocks the calling thread for 2000 ms before the shutdown steps below.
                Thread.sleep(2000L)
            } catch (ex: InterruptedException) {
                ex.printStackTrace()
            }

            // Activities are closed through ActivityMangers first; only then are the process
            // killed and exitProcess called.
            ActivityMangers.getAppManager().AppExit()
            Process.killProcess(Process.myPid())
            exitProcess(0)
        }
    })
}
