package com.welvoria.git.x5webview

import android.content.Context
import android.util.Log
import com.tencent.smtt.sdk.QbSdk

/**
 * Sets up the X5 web view kit. Its engine core is never downloaded here: the kit is told to use
 * the system web view, which its WebView falls back to.
 */
object X5Environment {
    @Volatile
    var inited = false
        private set

    @JvmStatic
    fun init(context: Context, debug: Boolean) {
        if (inited) return
        try {
            QbSdk.setDownloadWithoutWifi(false)
            QbSdk.forceSysWebView()
            inited = true
            if (debug) Log.d("X5Environment", "web views use the system WebView")
        } catch (e: Throwable) {
            Log.e("X5Environment", "init failed", e)
        }
    }
}
