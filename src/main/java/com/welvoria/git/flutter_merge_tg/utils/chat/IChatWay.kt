package com.welvoria.git.flutter_merge_tg.utils.chat

/**
 * One way of online customer chat (KuaiShang: [ChatWayKST]).
 */
interface IChatWay {

    /** Tells the chat service who the user is. */
    fun bindUserInfo(id: String, name: String, phone: String)

    /** Opens the chat screen. */
    fun startChat()

    /** Closes the chat (dialog) of the current activity. */
    fun exitChat()

    companion object {
        /** Set once the KuaiShang SDK reports a successful init; until then every chat call does nothing. */
        @Volatile
        var initKSTSuc: Boolean = false
    }
}
