/*
 * Gates actions on login. isLogin picks its backend from AppConfig.isHJJY. checkLogin runs
 * nextFunc when logged in; otherwise it clears user state, shows a toast and then calls errFunc.
 */
package com.welvoria.ll.git.base_logic.ext

import android.view.View
import com.welvoria.ll.git.base_logic.config.AppConfig
import com.welvoria.ll.git.base_logic.feature.ft_main.MainApi
import com.welvoria.ll.git.base_logic.utils.TgUtils

fun Any.isLogin() = if (AppConfig.isHJJY) MainApi.api.isLogin() else TgUtils.isLogin()

/**
 * 判断登录
 */
fun Any.checkLogin(nextFunc: (() -> Unit)? = null, errFunc: (() -> Unit)? = null, tip: String = "") {
    if (isLogin()) {
        nextFunc?.invoke()
    } else {
        // Only this branch uses the caller's tip and opens the login screen; the other shows a
        // fixed expiry message.
        if (AppConfig.isHJJY) {
            MainApi.api.clearUser()
            toast(tip)
            jumpLogin()
        } else {
            TgUtils.syncLoginBean(null)
            toast("登录过期，请重新登录后再试")
        }
        errFunc?.invoke()
    }
}

/** 跳转登录 */
fun Any.jumpLogin(type: Int = 0) = MainApi.api.jumpLogin(type)

/**
 * 判断登录后执行
 */
fun Any.loginClick(nextFunc: (() -> Unit)? = null) {
    // A View gets the check on each click, while other receivers run it once immediately through
    // singleClick.
    if (this is View) this.setOnClickListener { singleClick { checkLogin(nextFunc) } }
    else singleClick { checkLogin(nextFunc) }
}
