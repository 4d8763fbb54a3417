/*
 * Provides default subtitle behaviour: a show time in milliseconds, a title count, and a title
 * built from the logged-in user's name and mobile. Implementers supply only timeStr.
 */
package com.welvoria.ll.git.base_logic.utils.subtitle

import com.welvoria.ll.git.base_logic.ext.isEmpty
import com.welvoria.ll.git.base_logic.ext.isLogin
import com.welvoria.ll.git.base_logic.utils.TgUtils

interface ISubTitle {
    fun showTime(): Long = 5000

    fun titleCount(): Int = 3

    /** 已登录时显示 "姓名(手机号)"，未登录时为空 */
    fun titleStr(index: Int): String {
        var title: String = ""
        if (isLogin()) {
            // A missing or empty name falls back to a fixed default label.
            val name = if (isEmpty(TgUtils.userInfo?.name)) "\u5b66\u5458" else TgUtils.userInfo?.name
            val phone = TgUtils.userInfo?.mobile
            title = "${name}(${phone})"
        }
        return title
    }

    fun timeStr(index: Int): String
}
