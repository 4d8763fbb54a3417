/*
 * Full-page layer for one load state, built in code. A white, clickable frame holds a centred
 * column: a progress bar for loading only, then the tip and the retry tip. The defaults come from
 * the companion's tables for the given state id. Tapping the retry tip calls whatever listener is
 * set at that moment.
 */
package com.welvoria.ll.git.mvvm.state

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A full-page layer shown over a screen's content for one load state (loading, error, no
 * network, empty). It shows a tip and, below it, a retry tip that reloads when tapped.
 */
class StateView(context: Context, val stateId: Int) : FrameLayout(context) {
    /**
     * StateHost makes layers only for ids from 256 up to, but not including, 260. The values must
     * stay consecutive, with content last.
     */
    companion object {
        const val STATE_LOADING = 256
        const val STATE_ERROR = 257
        const val STATE_NO_NET = 258
        const val STATE_EMPTY = 259
        const val STATE_CONTENT = 260

        /**
         * Any other id gets an empty tip, which hides the tip text.
         */
        fun defaultTip(stateId: Int): String = when (stateId) {
            STATE_LOADING -> "加载中..."
            STATE_ERROR -> "加载失败"
            STATE_NO_NET -> "无法连接到网络"
            STATE_EMPTY -> "暂无数据"
            else -> ""
        }

        /**
         * By default only error and no network offer a retry. StateHost adds one to the empty
         * layer itself.
         */
        fun defaultRetryTip(stateId: Int): String = when (stateId) {
            STATE_ERROR, STATE_NO_NET -> "点击重试"
            else -> ""
        }
    }

    private val tvTip = TextView(context).apply {
        setTextColor(Color.parseColor("#666666"))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        gravity = Gravity.CENTER
    }
    private val tvRetry = TextView(context).apply {
        setTextColor(Color.parseColor("#999999"))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        gravity = Gravity.CENTER
        // The top padding is in pixels and spaces the retry tip below the tip.
        setPadding(0, 24, 0, 0)
    }
    /**
     * Null until setOnRetryListener is called. Until then, taps on the retry tip do nothing.
     */
    private var retry: (() -> Unit)? = null

    init {
        // The layer takes taps itself, so touches do not reach the content underneath.
        isClickable = true
        setBackgroundColor(Color.WHITE)
        val box = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
        }
        // Only the loading layer gets a spinner above its tip.
        if (stateId == STATE_LOADING) box.addView(ProgressBar(context))
        box.addView(tvTip)
        box.addView(tvRetry)
        addView(box, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // tvTip and tvRetry are built by the property initializers above, which run before this
        // block.
        setTip(defaultTip(stateId))
        setRetryTip(defaultRetryTip(stateId))
        // The listener reads retry on each tap, so a listener set later still takes effect.
        tvRetry.setOnClickListener { retry?.invoke() }
    }

    fun setTip(tip: String?): StateView {
        tvTip.text = tip ?: ""
        // Null and empty text both hide the tip, so no blank line is left.
        tvTip.visibility = if (tip.isNullOrEmpty()) View.GONE else View.VISIBLE
        return this
    }

    /**
     * Returns an empty string when no tip is shown. StateHost checks this before adding a retry to
     * the empty layer.
     */
    fun getTip(): String = tvTip.text.toString()

    /** An empty retry tip hides the retry link. */
    fun setRetryTip(tip: String?): StateView {
        tvRetry.text = tip ?: ""
        tvRetry.visibility = if (tip.isNullOrEmpty()) View.GONE else View.VISIBLE
        return this
    }

    fun setOnRetryListener(listener: (() -> Unit)?): StateView {
        retry = listener
        return this
    }
}
