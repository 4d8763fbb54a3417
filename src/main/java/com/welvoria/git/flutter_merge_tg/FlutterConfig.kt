/*
 * Holds one mutable, process-wide OneKeyUIConfig, starting as a fresh default instance.
 */
package com.welvoria.git.flutter_merge_tg

import com.welvoria.ll.git.onekey.OneKeyUIConfig

/**
 * 功能描述: 配置flutter
 */
object FlutterConfig {

    var onekeyUiConfig: OneKeyUIConfig = OneKeyUIConfig()

}
