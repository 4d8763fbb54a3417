package com.welvoria.git.video.aliplayer.listeners

import com.aliyun.player.AliPlayer
import com.aliyun.player.bean.ErrorInfo

/**
 * Callbacks of the player to its host, common to video and live.
 */
interface RPlayClickListener {
    /** Called with each newly created player before its source is set, to adjust its configuration. */
    fun configAliPlayer(aliPlayer: AliPlayer) {}

    /** A player error. */
    fun onError(errorInfo: ErrorInfo)

    /** The play position, in whole seconds, each time the player reports it. */
    fun progressChange(sec: Long) {}
}
