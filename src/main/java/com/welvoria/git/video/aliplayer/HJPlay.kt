/*
 * Common contract for audio and video players. It covers view id lists, playback flags and the
 * play listener, clarity and snapshot actions, and callbacks for rendering start, errors and
 * loading progress.
 */
package com.welvoria.git.video.aliplayer

import android.graphics.Bitmap
import com.aliyun.player.bean.ErrorInfo
import com.welvoria.git.video.aliplayer.listeners.RPlayClickListener

/**
 * 播放器公共功能
 */
interface HJPlay {
    /**
     * The clarity and title lists hold normal, mini and full-screen views; the switch-music list
     * has only mini and full.
     */
    fun clarityIds() = listOf(R.id.tvClarity, R.id.tvClarityMini, R.id.tvClarityFull)

    fun titleIds() = listOf(R.id.title, R.id.titleMini, R.id.titleFull)
    fun switchMusicIds() = listOf(R.id.ivSwitchMusicMini, R.id.ivSwitchMusicFull)

    var isQuamemex: Boolean

    var isMusic: Boolean
    var playEndPause: Boolean
    var looping: Boolean
    var listenerPlay: RPlayClickListener?


    fun setClarity(clarityDsc: String)

    fun snapshot(call: (Bitmap?, Int, Int) -> Unit)

    fun onRenderingStart()

    fun onAliError(errorInfo: ErrorInfo)

    fun onLoadingBegin()

    fun onLoadingProgress(percent: Int, kbps: Float)

    fun onLoadingEnd()
}
