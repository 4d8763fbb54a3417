package com.welvoria.git.video.aliplayer.bean.enums

/**
 * Audio definitions of a VOD stream played as music: the player's definition code and the text shown for it.
 */
enum class EAliVodMusicDefinition(val definition: String, val desc: String) {
    SQ("SQ", "普通音质"),
    HQ("HQ", "高音质");
}
