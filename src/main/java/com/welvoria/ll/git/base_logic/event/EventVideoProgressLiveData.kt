/*
 * Wraps a private MutableLiveData so only setData changes the value, while observers get the
 * read-only data view.
 */
package com.welvoria.ll.git.base_logic.event

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welvoria.ll.git.base_logic.bean.learn.VideoProgress

/**
 * App-wide event carrying the progress of the video being played.
 */
class EventVideoProgressLiveData {
    private val live = MutableLiveData<VideoProgress>()

    val data: LiveData<VideoProgress> get() = live

    fun setData(value: VideoProgress) {
        // Off the main thread postValue hands the value to the main thread, and posts made before
        // delivery collapse to the last one.
        if (Looper.myLooper() == Looper.getMainLooper()) live.value = value else live.postValue(value)
    }
}
