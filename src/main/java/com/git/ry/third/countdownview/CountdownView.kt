package com.git.ry.third.countdownview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view counting down to zero, shown as "HH:mm:ss". It ticks once a second, reporting each tick
 * to the update listener, and calls the end listener on reaching zero.
 */
class CountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun interface OnCountdownUpdateTimeListener {
        fun onUpdate(view: CountdownView, remainTime: Long)
    }

    fun interface OnCountdownEndListener {
        fun onEnd(view: CountdownView)
    }

    private val handler = Handler(Looper.getMainLooper())
    private var endAt = 0L
    /** Time left, in ms, as of the last tick (or the pause). */
    var remainTime: Long = 0L
        private set
    private var running = false
    private var updateListener: OnCountdownUpdateTimeListener? = null
    private var endListener: OnCountdownEndListener? = null

    val day: Int get() = (remainTime / 86_400_000L).toInt()
    val hour: Int get() = (remainTime / 3_600_000L).toInt()
    val minute: Int get() = (remainTime % 3_600_000L / 60_000L).toInt()
    val second: Int get() = (remainTime % 60_000L / 1000L).toInt()

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            remainTime = (endAt - SystemClock.elapsedRealtime()).coerceAtLeast(0L)
            show()
            updateListener?.onUpdate(this@CountdownView, remainTime)
            if (remainTime <= 0L) {
                running = false
                endListener?.onEnd(this@CountdownView)
                return
            }
            val next = remainTime % 1000L
            handler.postDelayed(this, if (next == 0L) 1000L else next)
        }
    }

    /** Starts counting down [millis] ms from now (0 or less ends at once). */
    fun start(millis: Long) {
        handler.removeCallbacks(tick)
        remainTime = millis.coerceAtLeast(0L)
        endAt = SystemClock.elapsedRealtime() + remainTime
        running = true
        show()
        if (remainTime <= 0L) {
            running = false
            endListener?.onEnd(this)
            return
        }
        handler.postDelayed(tick, remainTime % 1000L + if (remainTime % 1000L == 0L) 1000L else 0L)
    }

    /** Stops the count where it is; [restart] goes on from there. */
    fun pause() {
        if (!running) return
        remainTime = (endAt - SystemClock.elapsedRealtime()).coerceAtLeast(0L)
        running = false
        handler.removeCallbacks(tick)
    }

    /** Goes on after [pause]. */
    fun restart() {
        if (running) return
        start(remainTime)
    }

    fun stop() {
        running = false
        handler.removeCallbacks(tick)
    }

    fun setOnCountdownUpdateTimeListener(listener: OnCountdownUpdateTimeListener?) {
        updateListener = listener
    }

    fun setOnCountdownEndListener(listener: OnCountdownEndListener?) {
        endListener = listener
    }

    private fun show() {
        text = String.format("%02d:%02d:%02d", hour, minute, second)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacks(tick)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (running) {
            handler.removeCallbacks(tick)
            handler.post(tick)
        }
    }
}
