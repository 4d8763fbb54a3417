/*
 * Base Service that builds its own DI container on top of the closest parent container. It tracks
 * every coroutine started through launch, so onDestroy can cancel them all.
 */
package com.welvoria.ll.git.base_logic

import android.app.Service
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.DIContext
import org.kodein.di.android.closestDI
import org.kodein.di.diContext

/**
 * Desription: Service基类
 *
 */
abstract class MService: Service(), DIAware {
    protected val parentDI by closestDI()
    override val diContext: DIContext<Service> = diContext<Service>(this)
    /**
     * The container is built on first access, and extend(parentDI) makes the parent's bindings
     * visible here.
     */
    override val di = DI.lazy {
        extend(parentDI)
    }

    private val mJobs = hashSetOf<Job>()
    private val crashLogger: (Throwable) -> Unit = { it.printStackTrace() }

    override fun onDestroy() {
        super.onDestroy()
        clearJob()
    }

    private fun clearJob() {
        mJobs.forEach {
            try {
                it.cancel()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mJobs.clear()
    }

    /**
     * Errors from task go to exceptionHandler instead of escaping into GlobalScope, and passing
     * null drops them. Cancellation caused by clearJob may also show up here as a thrown
     * exception.
     */
    fun launch(exceptionHandler: ((Throwable) -> Unit)? = crashLogger, task: suspend CoroutineScope.() -> Unit): Job {
        val job = GlobalScope.launch {
            try {
                task()
            } catch (throwable: Throwable) {
                exceptionHandler?.invoke(throwable)
            }
        }
        mJobs.add(job)
        return job
    }
}
