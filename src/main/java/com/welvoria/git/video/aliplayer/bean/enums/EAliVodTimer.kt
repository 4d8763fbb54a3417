package com.welvoria.git.video.aliplayer.bean.enums

/**
 * Sleep timer of the video player: off, stop when the current part ends, or stop after some minutes.
 */
enum class EAliVodTimer(val desc: String, val minutes: Int) {
    CLOSE("不开启", 0),
    CURRENT("播完当前", 0),
    MIN_15("15分钟", 15),
    MIN_30("30分钟", 30),
    MIN_60("60分钟", 60);
}
