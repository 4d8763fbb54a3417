package com.welvoria.ll.git.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.blankj.utilcode.util.Utils
import com.welvoria.ll.git.core.taskdispatch.task.Task
import java.lang.ref.WeakReference

private val activities = mutableListOf<WeakReference<Activity>>()

private val activityTracker = object : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        moveToTop(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        moveToTop(activity)
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        synchronized(activities) { activities.removeAll { it.get() == null || it.get() === activity } }
        LifecycleUtils.getActivityLifecycle().dispatchDestroyed(activity)
    }
}

private fun moveToTop(activity: Activity) {
    synchronized(activities) {
        activities.removeAll { it.get() == null || it.get() === activity }
        activities.add(WeakReference(activity))
    }
}

/** Live activities, oldest first. */
internal fun aliveActivities(): List<Activity> = synchronized(activities) {
    activities.mapNotNull { it.get() }
}

/**
 * Sets [App.instance], starts tracking activities for [actTry]/[act], then runs the start-up
 * tasks in order. A failing task is logged and the next one still runs.
 */
fun Application.initBase(vararg task: Task) {
    App.instance = this
    // The utility library (device, phone, screen helpers) reads the application from here.
    Utils.init(this)
    unregisterActivityLifecycleCallbacks(activityTracker)
    registerActivityLifecycleCallbacks(activityTracker)
    task.forEach {
        try {
            it.run(this)
        } catch (e: Exception) {
            Log.e("initBase", "task ${it.name} failed", e)
        }
    }
}

/** The current (most recently created or resumed, not yet destroyed) activity, or null. */
fun actTry(): Activity? = synchronized(activities) {
    activities.asReversed().firstNotNullOfOrNull { ref -> ref.get()?.takeIf { !it.isFinishing && !it.isDestroyed } }
        ?: activities.asReversed().firstNotNullOfOrNull { it.get() }
}

/** The current activity as [T] (e.g. Context), or null when there is none or it is no [T]. */
@JvmName("actTryAs")
inline fun <reified T> actTry(): T? = actTry() as? T

/** The current activity; throws when no activity is alive. */
fun act(): Activity = actTry() ?: throw IllegalStateException("no activity is alive")
