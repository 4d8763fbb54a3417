/*
 * Declares the ARouter provider for opening and closing Flutter pages and for posting keyed events
 * to Flutter.
 */
package com.welvoria.ll.git.base_logic.feature.lib_flutter

import com.alibaba.android.arouter.facade.template.IProvider

interface FlutterService: IProvider {
     /**
      * The defaults are an empty argument map, requestCode 0 and opaque true.
      */
     fun jumpFlutterPage(pageName: String,
                         arguments: Map<String,Any>? = HashMap<String,Any>(),requestCode:Int = 0,opaque: Boolean =true)
    fun finishFlutterPage(pageName: String)
    fun finishMainFlutter()

    /**
     * 发送事件消息到Flutter
     * @param eventKey String 事件key
     * @param map Map 传输的值
     */
    fun event2Flutter(eventKey: String, map: Map<String,Any>?= HashMap<String,Any>())

    fun jumpMainFlutter()

    fun startMeiQia()
}
