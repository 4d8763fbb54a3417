package com.welvoria.ll.git.mvvm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Lifecycle delegate of a screen ([master]): each lifecycle event of the owner it observes is
 * handed to the matching open method, and the screen forwards memory callbacks to it.
 */
open class MvvmDelegateImp(private val master: Any) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> onCreate(source)
            Lifecycle.Event.ON_START -> onStart(source)
            Lifecycle.Event.ON_RESUME -> onResume(source)
            Lifecycle.Event.ON_PAUSE -> onPause(source)
            Lifecycle.Event.ON_STOP -> onStop(source)
            Lifecycle.Event.ON_DESTROY -> {
                onDestroy(source)
                source.lifecycle.removeObserver(this)
            }
            else -> {}
        }
    }

    open fun onCreate(owner: LifecycleOwner) {}
    open fun onStart(owner: LifecycleOwner) {}
    open fun onResume(owner: LifecycleOwner) {}
    open fun onPause(owner: LifecycleOwner) {}
    open fun onStop(owner: LifecycleOwner) {}
    open fun onDestroy(owner: LifecycleOwner) {}
    open fun onTrimMemory(level: Int) {}
    open fun onLowMemory() {}
}
