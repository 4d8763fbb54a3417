/*
 * Live player contract adding a click listener and showAskGift and showDanMu toggles to HJPlay.
 */
package com.welvoria.git.video.aliplayer

import com.welvoria.git.video.aliplayer.listeners.RLiveClickListener

interface HJLive : HJPlay {
    var listener: RLiveClickListener?
    var showAskGift: Boolean
    var showDanMu: Boolean
}
