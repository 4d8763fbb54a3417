/*
 * Mutable holder of the colours, layout resource, logo image and light-mode flag that OneKeyUtil
 * reads on each goLogin call to style the one-key login authorization page; any field the caller
 * leaves unset keeps its default.
 */
package com.welvoria.ll.git.onekey

import android.graphics.Color
import com.mobile.auth.gatewayauth.AuthUIConfig

class OneKeyUIConfig {
    /**
     * 状态栏颜色
     */
    var statusColor: Int = Color.WHITE

    /**
     * 手机号颜色
     */
    var numberColor: Int = Color.BLACK

    /**
     * 登录按钮文字颜色
     */
    var logBtnTextColor: Int = AuthUIConfig.DEFAULT_LOGIN_BTN_TEXT_COLOR

    /**
     * 自定义授权页布局id
     */
    var layoutId: Int = 0

    /**
     * app 图标
     */
    var launcherIcon: Int = 0

    /**
     * 隐私条款颜色，first 普通文字颜色，second 协议文字颜色
     */
    var privacyColors: Pair<Int, Int> = Pair(Color.parseColor("#999999"), Color.parseColor("#2A5AD3"))

    /**
     * 授权页的明暗模式
     */
    var lightColor: Boolean = true
}
