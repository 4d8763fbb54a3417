package com.welvoria.ll.git.core

import android.app.Activity

/**
 * Activity lifecycle queries, fed by the callbacks that [initBase] registers.
 */
object LifecycleUtils {
    fun interface OnActivityDestroyedListener {
        fun onActivityDestroyed(activity: Activity)
    }

    class ActivityLifecycle internal constructor() {
        private val destroyedListeners = HashMap<Activity, MutableList<OnActivityDestroyedListener>>()

        /** [listener] runs once, when [activity] is destroyed; at once if it already is. */
        @Synchronized
        fun addOnActivityDestroyedListener(activity: Activity, listener: OnActivityDestroyedListener) {
            if (activity.isDestroyed) {
                listener.onActivityDestroyed(activity)
                return
            }
            destroyedListeners.getOrPut(activity) { mutableListOf() }.add(listener)
        }

        @Synchronized
        fun removeOnActivityDestroyedListener(activity: Activity) {
            destroyedListeners.remove(activity)
        }

        internal fun dispatchDestroyed(activity: Activity) {
            val listeners = synchronized(this) { destroyedListeners.remove(activity) } ?: return
            listeners.forEach {
                try {
                    it.onActivityDestroyed(activity)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private val lifecycle = ActivityLifecycle()

    @JvmStatic
    fun getActivityLifecycle(): ActivityLifecycle = lifecycle

    /** True when an activity of class [cls] is alive (created and not destroyed). */
    @JvmStatic
    fun containsActivity(cls: Class<*>): Boolean =
        aliveActivities().any { cls.isInstance(it) && !it.isDestroyed }

    @JvmStatic
    fun getActivityList(): List<Activity> = aliveActivities()
}
