package com.welvoria.git.ll.thread

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
private val single: ExecutorService by lazy { Executors.newSingleThreadExecutor { r -> Thread(r, "threadSingle").apply { isDaemon = true } } }

/** Runs [block] on the main thread: at once when already there, else posted. */
fun threadUI(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
}

/** Runs [block] on the one background thread, after the blocks queued before it. */
fun threadSingle(block: () -> Unit) {
    single.execute(block)
}
