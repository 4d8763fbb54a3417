/*
 * Base view model whose launch runs work in viewModelScope, reports errors through a handler and
 * can hide loading on success. Those jobs are also cancelled explicitly in onCleared. launchGlobal
 * runs in GlobalScope and its jobs are not tracked, so they keep running after the view model is
 * cleared.
 */
package com.welvoria.ll.git.base_logic

import androidx.lifecycle.viewModelScope
import com.welvoria.ll.git.base_logic.api.exceptionProcess
import com.welvoria.ll.git.mvvm.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

abstract class MViewModel : BaseViewModel() {
    private val crashLogger: (Throwable) -> Unit = { it.printStackTrace() }
    private val jobs = mutableListOf<Job>()

    fun launch(
        exceptionHandler: ((Throwable) -> Unit?)? = exceptionProcess(),
        hideLoading: Boolean = true,
        task: suspend CoroutineScope.() -> Unit
    ): Job {
        val job = viewModelScope.launch {
            try {
                task()
                // Loading is hidden only when task finishes without throwing; on failure this step
                // is skipped.
                if (hideLoading) {
                    hideLoading()
                }
            } catch (throwable: Throwable) {
                // cancellation of the job is not reported
                if ("Job was cancelled" != throwable.message) {
                    // The match is on exact message text, so a cancellation with any other message
                    // still reaches exceptionHandler.
                    exceptionHandler?.invoke(throwable)
                }
            }
        }
        jobs.add(job)
        return job
    }

    override fun onCleared() {
        super.onCleared()
        cancelJobs(jobs)
    }

    private fun cancelJobs(jobs: List<Job>) {
        try {
            jobs.forEach {
                // Children are cancelled before the job itself.
                it.cancelChildren()
                it.cancel()
            }
        } catch (_: Exception) {
        }
    }

    fun launchGlobal(
        exceptionHandler: ((Throwable) -> Unit)? = crashLogger,
        task: suspend CoroutineScope.() -> Unit
    ): Job {
        return GlobalScope.launch {
            try {
                task()
            } catch (throwable: Throwable) {
                exceptionHandler?.invoke(throwable)
            }
        }
    }
}
