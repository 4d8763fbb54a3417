/*
 * Runs code on the main thread after a delay, or as a countdown that fires once per second, using
 * GlobalScope coroutines, and binds each returned Job to a Lifecycle so that ON_DESTROY cancels
 * it. lifeRecycle picks the lifecycle in this order: the explicit argument, then the receiver if
 * it is a ComponentActivity or Fragment, then the Activity returned by act(). If none is found,
 * the job is not bound and runs until it finishes or the caller cancels it.
 */
package com.welvoria.ll.git.base_logic.ext

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.welvoria.ll.git.core.act
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *  延迟执行
 */
fun Any.delay(timeMillis: Long, lifecycle: Lifecycle? = null, func: () -> Unit): Job {
    // The block runs on the main thread after timeMillis, and the job is cancelled when the bound
    // lifecycle is destroyed.
    // Waits on the main thread's clock, so the wait follows the main looper.
    return GlobalScope.launch(Dispatchers.Main) {
        delay(timeMillis)
        withContext(Dispatchers.Main) {
            func()
        }
    }.lifeRecycle(lifecycle, this)
}

fun Any.interval(maxSeconds: Int = 60, lifecycle: Lifecycle? = null, func: (Int) -> Unit): Job {
    return GlobalScope.launch {
        // The countdown includes both ends and delays after every call. For example, maxSeconds =
        // 3 calls func with 3, 2, 1 and 0 (four calls), and the job ends about four seconds later.
        // The loop itself runs on the default dispatcher; only func is switched to the main
        // thread.
        for (i in maxSeconds downTo 0) {
            withContext(Dispatchers.Main) {
                func.invoke(i)
            }
            delay(1000L)
        }
    }.lifeRecycle(lifecycle, this)
}

fun Job.lifeRecycle(lifecycle: Lifecycle?, host: Any): Job {
    var l = lifecycle
    if (l == null) {
        l = when (host) {
            is ComponentActivity -> {
                host.lifecycle
            }
            is Fragment -> {
                host.lifecycle
            }
            else -> {
                null
            }
        }
        // If act() throws, the exception is printed and swallowed, so the job stays unbound
        // instead of the call failing.
        try {
            if (l == null) {
                val activity = act()
                if (activity is ComponentActivity) {
                    l = activity.lifecycle
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    // Each call adds a new observer. On destroy, child jobs are cancelled first, then the job
    // itself.
    l?.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            cancelChildren()
            cancel()
        }
    })

    return this
}
