/*
 * Switches the loaded page between a dark look and its authored look by running a script that
 * writes CSS into one injected style element.
 */
package com.welvoria.git.x5webview.ext

import com.tencent.smtt.sdk.WebView

/**
 * Shows the loaded page dark ([isNight]: background [bgColor], light text) or as authored.
 */
fun WebView.setNightMode(isNight: Boolean, bgColor: String = "#262626") {
    val css = if (isNight) {
        "html,body{background-color:$bgColor !important;color:#CCCCCC !important;}" +
            "*{background-color:transparent !important;color:#CCCCCC !important;border-color:#555555 !important;}"
    } else ""
    // The fixed element id makes each call overwrite the same style, so toggling never stacks
    // rules; night off writes empty CSS.
    val js = "(function(){var id='__night_mode__';var s=document.getElementById(id);" +
        "if(!s){s=document.createElement('style');s.id=id;(document.head||document.documentElement).appendChild(s);}" +
        "s.innerHTML='" + css + "';})()"
    try {
        evaluateJavascript(js, null)
    } catch (e: Exception) {
        // If evaluation throws, the same script is run as a javascript: URL.
        loadUrl("javascript:$js")
    }
}
