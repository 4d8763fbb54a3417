/*
 * Gives app code shortcuts into Flutter screens. The Flutter provider is fetched from ARouter
 * once, when the object is first used, and web pages open through it or through Router.
 */
package com.welvoria.ll.git.base_logic.feature.lib_flutter

import com.welvoria.ll.git.base_logic.config.RConfig
import com.welvoria.ll.git.base_logic.ext.router
import com.welvoria.ll.git.base_logic.utils.AppBaseUtils
import com.welvoria.ll.git.base_logic.utils.Router

object FlutterApi {
    val api: FlutterService = router().build(RConfig.LibFlutter.flutterService).navigation() as FlutterService
    fun jumpProtocal(licenseKey: String) {
        var config = AppBaseUtils.getAppConfig(licenseKey)
        // A null config for the key opens nothing.
        config?.let {
            Router.jumpWebActivity(
                config.configValue,config.description
            )
        }
    }
    /**
     *  网页详情
     */
    fun jumpWeb(
        url: String?,
        title: String? = null
    ) {
        api.jumpFlutterPage("/webTg",hashMapOf<String,String>().apply {
            // A null url becomes the text "null", and a null title falls back to 详情.
            put("url",url.toString())
            put("title",title?:"详情")
        })
    }

}
