package com.welvoria.git.video.aliplayer.listeners

/**
 * Callbacks of the live player to its host.
 */
interface RLiveClickListener : RPlayClickListener
