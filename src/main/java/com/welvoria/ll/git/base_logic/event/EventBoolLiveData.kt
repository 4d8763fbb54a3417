package com.welvoria.ll.git.base_logic.event

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * An app-wide Boolean event: [setData] fires it, observers read [data].
 */
class EventBoolLiveData {
    private val live = MutableLiveData<Boolean>()

    val data: LiveData<Boolean> get() = live

    /** Sets at once on the main thread, posts from any other thread. */
    fun setData(value: Boolean) {
        if (Looper.myLooper() == Looper.getMainLooper()) live.value = value else live.postValue(value)
    }
}
