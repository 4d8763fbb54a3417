package com.welvoria.git.video.aliplayer.bean.enums

/**
 * Video definitions of a VOD stream: the player's definition code and the text shown for it.
 */
enum class EAliVodVideoDefinition(val definition: String, val desc: String) {
    FD("FD", "流畅"),
    LD("LD", "标清"),
    SD("SD", "高清"),
    HD("HD", "超清"),
    OD("OD", "原画");
}
