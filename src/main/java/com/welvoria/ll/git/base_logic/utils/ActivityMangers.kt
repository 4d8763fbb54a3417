package com.welvoria.ll.git.base_logic.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import java.lang.ref.WeakReference

/**
 * Keeps the app's screens so they can all be closed at once (exit, restart).
 */
class ActivityMangers private constructor() {
    private val activities = mutableListOf<WeakReference<Activity>>()

    @Synchronized
    fun addActivity(activity: Activity) {
        activities.removeAll { it.get() == null || it.get()!!.isDestroyed }
        if (activities.none { it.get() === activity }) activities.add(WeakReference(activity))
    }

    @Synchronized
    fun removeActivity(activity: Activity) {
        activities.removeAll { it.get() == null || it.get() === activity }
    }

    /** The most recently added screen still alive, or null. */
    @Synchronized
    fun currentActivity(): Activity? =
        activities.asReversed().firstNotNullOfOrNull { it.get()?.takeIf { a -> !a.isDestroyed } }

    /** Finishes every kept screen. */
    @Synchronized
    fun finishAllActivity() {
        activities.mapNotNull { it.get() }.forEach { if (!it.isFinishing) it.finish() }
        activities.clear()
    }

    /** Closes every screen, ending the app's UI. */
    fun AppExit() {
        try {
            finishAllActivity()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private val instance by lazy { ActivityMangers() }

        @JvmStatic
        fun getAppManager(): ActivityMangers = instance

        /** Closes every screen and starts the app again from its launcher screen. */
        @JvmStatic
        fun restartApp(context: Context) {
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            getAppManager().finishAllActivity()
            context.startActivity(intent)
        }
    }
}
