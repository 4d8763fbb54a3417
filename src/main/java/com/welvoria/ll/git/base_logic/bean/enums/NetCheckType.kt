package com.welvoria.ll.git.base_logic.bean.enums

/**
 * Kinds of network check steps the app can run.
 */
interface NetCheckType {
    companion object {
        const val PING = "ping"
        const val TRACERT = "tracert"
        const val WEB = "web"

        val ALL: Collection<String> = listOf(PING, TRACERT, WEB)
    }
}
