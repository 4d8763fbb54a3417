/*
 * Global mutable defaults shared by the Ali player: cache path, trace id, default VOD and music
 * definitions, live clarity choice, and share visibility.
 */
package com.welvoria.git.video.aliplayer

class AliConfig {
    companion object {
        var CachePath: String? = null

        var TraceId: String? = null
        var EAliVodVideoDefinitionDef = "SD"
        var EAliVodMusicDefinitionDef = "HQ"

        val liveDefinitionArr = listOf("流畅", "标清", "高清", "超清")
        /**
         * Defaults to the third entry; isLowestClarity compares against the first.
         */
        var liveDefinition: String = liveDefinitionArr[2]
        val isLowestClarity: Boolean
            get() = liveDefinition == "流畅"

        @JvmField
        var hideShare = true
    }
}
