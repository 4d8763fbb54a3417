/*
 * Opens and closes the Flutter main page, whose route is built from the app's package name. Both
 * calls pass the same route to jumpFlutter or finishFlutter, and opening is skipped while a
 * MainFlutterActivity is already present.
 */
package com.welvoria.git.flutter_merge_tg.routers

import com.welvoria.git.flutter_merge_tg.ext.finishFlutter
import com.welvoria.git.flutter_merge_tg.ext.jumpFlutter
import com.welvoria.git.flutter_merge_tg.ui.MainFlutterActivity
import com.welvoria.ll.git.base_logic.config.AppConfig
import com.welvoria.ll.git.base_logic.ext.loge
import com.welvoria.ll.git.core.LifecycleUtils

object FlutterRouter {

    // 包名最后一段作为首页路由
    private val indexPage: String
        get() = AppConfig.app.`package`.let {
            // Example: package a.b.demo gives /demo. With no dot, lastIndexOf returns -1, so the
            // whole package name is used. The getter recomputes and logs the route on every
            // access.
            val page = it.substring(it.lastIndexOf(".") + 1)
            it.loge("FlutterRouter indexPage=$page")
            "/$page"
        }


    //跳转主界面
    fun jumpMainFlutter() {
        // Checking the tracked activities first keeps repeated calls from stacking a second main
        // page.
        if (!LifecycleUtils.containsActivity(MainFlutterActivity::class.java)) {
            jumpFlutter(indexPage)
        }
    }

    //结束主界面
    fun finishMainFlutter() {
        finishFlutter(indexPage)
    }
}
