/*
 * Implements FlutterService by handing each call straight to FlutterRouter, ChatUtils or the
 * extension helpers for Flutter pages and events, and holds no state of its own. Because init does
 * nothing, the other methods need no setup first.
 */
package com.welvoria.git.flutter_merge_tg.channel

import android.content.Context

import com.welvoria.git.flutter_merge_tg.ext.finishFlutter
import com.welvoria.git.flutter_merge_tg.ext.jumpFlutter
import com.welvoria.git.flutter_merge_tg.ext.sendEvent2Flutter
import com.welvoria.git.flutter_merge_tg.routers.FlutterRouter
import com.welvoria.git.flutter_merge_tg.utils.ChatUtils
import com.welvoria.ll.git.base_logic.feature.lib_flutter.FlutterService

class FlutterServiceImpl : FlutterService {
    override fun init(context: Context) {
    }

    override fun jumpMainFlutter() {
        FlutterRouter.jumpMainFlutter()
    }

    override fun finishMainFlutter() {
        FlutterRouter.finishMainFlutter()
    }

    /**
     * Starts chat through whichever way ChatUtils.chatWay holds.
     */
    override fun startMeiQia() {
        ChatUtils.chatWay.startChat()
    }

    /**
     * A null map is passed on unchanged to sendEvent2Flutter.
     */
    override fun event2Flutter(eventKey: String, map: Map<String, Any>?) {
        sendEvent2Flutter(eventKey, map)
    }

    /**
     * requestCode and opaque pass through unchanged to jumpFlutter, and this class adds no checks
     * or defaults.
     */
    override fun jumpFlutterPage(pageName: String, arguments: Map<String, Any>?, requestCode: Int, opaque: Boolean) {
        jumpFlutter(pageName, arguments, requestCode, opaque)
    }

    override fun finishFlutterPage(pageName: String) {
        finishFlutter(pageName)
    }
}
