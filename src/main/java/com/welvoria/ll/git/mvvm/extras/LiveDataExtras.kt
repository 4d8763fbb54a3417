package com.welvoria.ll.git.mvvm.extras

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Observes [liveData] for the life of this owner; the current value, if any, is delivered too.
 */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, block: (T) -> Unit) {
    liveData.observe(this, Observer { block(it) })
}

/**
 * Observes only values set after this call ("no peeking" at the value held now), for the life of
 * this owner.
 */
fun <T> LifecycleOwner.observeUnPeek(liveData: LiveData<T>, block: (T) -> Unit) {
    observeUnPeek(this, liveData, block)
}

/**
 * Like [observeUnPeek], for an explicit [owner].
 */
fun <T> Any.observeUnPeek(owner: LifecycleOwner, liveData: LiveData<T>, block: (T) -> Unit) {
    var skipHeld = liveData.value != null
    liveData.observe(owner, Observer {
        if (skipHeld) {
            skipHeld = false
            return@Observer
        }
        block(it)
    })
}
