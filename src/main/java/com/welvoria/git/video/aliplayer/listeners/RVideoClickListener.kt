/*
 * Adds two required callbacks and three click callbacks that default to no-ops to the play-click
 * listener.
 */
package com.welvoria.git.video.aliplayer.listeners

interface RVideoClickListener:RPlayClickListener {
    fun lookOther()
    fun toBuy()

    fun clickRecord() {}
    fun clickNextPart() {}

    fun clickSelectParts() {}
}
