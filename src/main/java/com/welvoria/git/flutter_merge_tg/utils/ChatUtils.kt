/*
 * Forwards the current user's details to whichever chat backend chatWay holds.
 */
package com.welvoria.git.flutter_merge_tg.utils

import com.welvoria.git.flutter_merge_tg.utils.chat.ChatWayKST
import com.welvoria.git.flutter_merge_tg.utils.chat.IChatWay
import com.welvoria.ll.git.base_logic.utils.TgUtils

class ChatUtils {

    companion object {

        /**
         * Mutable, so assigning another IChatWay redirects all later calls.
         */
        var chatWay: IChatWay = ChatWayKST()

        /**
         * 绑定具体用户到云客服后台
         */
        fun bindUserInfo() {
            // Skipped silently when userInfo is null.
            TgUtils.userInfo?.apply {
                chatWay.bindUserInfo(id.toString(), name, mobile)
            }
        }

    }

}
