/*
 * Video player contract extending HJPlay with playback speed, external subtitles, visibility
 * toggles for extra panels, and timer-driven pause and completion hooks.
 */
package com.welvoria.git.video.aliplayer

import com.welvoria.git.video.aliplayer.bean.enums.EAliVodTimer
import com.welvoria.git.video.aliplayer.listeners.RVideoClickListener

interface HJVideo : HJPlay {
    var listener: RVideoClickListener?
    var curSpeed: Float
    var curSubTitlePath: String

    /**
     * 获取外挂字幕
     */
    fun getExtSubtitle(): String
    fun addExtSubtitle(url: String)

    var showSubTitle: Boolean
    var showSelectPart: Boolean
    var showRecordAsk: Boolean
    var showMoreView: Boolean

    val timer: EAliVodTimer
    fun needPauseByTimer(): Boolean
    fun pauseByTimer()
    fun playComplete()
}
