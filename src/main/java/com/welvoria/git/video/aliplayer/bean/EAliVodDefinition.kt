/*
 * Pairs a player track with an optional video or audio definition and compares instances by that
 * definition, not by all fields. equals checks video definitions first, then music definitions,
 * and the overridden hashCode follows the same order.
 */
package com.welvoria.git.video.aliplayer.bean

import com.aliyun.player.nativeclass.TrackInfo
import com.welvoria.git.video.aliplayer.bean.enums.EAliVodMusicDefinition
import com.welvoria.git.video.aliplayer.bean.enums.EAliVodVideoDefinition

data class EAliVodDefinition(
    val trackInfo: TrackInfo? = null,
    val videoDefinition: EAliVodVideoDefinition? = null,
    val musicDefinition: EAliVodMusicDefinition? = null
) {

    fun getDefinitionDesc(): String {

        // Falls back to the music description, then to the literal "NAN" when neither definition
        // is set.
        return this.videoDefinition?.desc ?: this.musicDefinition?.desc ?: "NAN"
    }

    /**
     * Video definitions decide only when both sides have one; if this has a video definition but
     * other does not, the music definitions are tried next.
     */
    override fun equals(other: Any?): Boolean {
        if (other is EAliVodDefinition) {
            if (this.videoDefinition != null) {
                if (other.videoDefinition != null) {
                    return this.videoDefinition.definition == other.videoDefinition.definition
                }
            }
            if (this.musicDefinition != null) {
                if (other.musicDefinition != null) {
                    return this.musicDefinition.definition == other.musicDefinition.definition
                }
            }

        }
        // Falls back to reference identity, because overriding equals stops the data class from
        // generating its own; e.g. two instances holding only trackInfo are equal only if they are
        // the same object.
        return super.equals(other)
    }

    // Hashes the definition that equals compares first, so equal objects hash alike.
    override fun hashCode(): Int {
        return (videoDefinition?.definition ?: musicDefinition?.definition)?.hashCode()
            ?: System.identityHashCode(this)
    }
}
