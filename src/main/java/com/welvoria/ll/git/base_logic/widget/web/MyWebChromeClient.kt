/*
 * Chrome client for the Tencent X5 WebView. It passes page titles to an optional callback and
 * answers the page's file inputs with images picked through PicUtils. Both file-chooser entry
 * points go through choseImg and fall back to the superclass if it throws. Custom-view requests
 * are only logged and passed on.
 */
package com.welvoria.ll.git.base_logic.widget.web

import android.app.Activity
import android.net.Uri
import android.view.View

import com.welvoria.ll.git.base_logic.ext.loge
import com.welvoria.ll.git.base_logic.utils.PicUtils
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

import java.io.File

class MyWebChromeClient(
    private val activity: Activity,
    private val receivedTitle: ((title: String?) -> Unit)? = null
) : WebChromeClient() {

    override fun onReceivedTitle(webView: WebView?, title: String?) {
        receivedTitle?.invoke(title)
    }

    override fun onShowCustomView(
        view: View?,
        customViewCallback: IX5WebChromeClient.CustomViewCallback?
    ) {
        loge("onShowCustomView111")
        super.onShowCustomView(view, customViewCallback)
    }

    override fun onShowCustomView(
        view: View?,
        requestedOrientation: Int,
        customViewCallback: IX5WebChromeClient.CustomViewCallback?
    ) {
        loge("onShowCustomView222")
        super.onShowCustomView(view, requestedOrientation, customViewCallback)
    }


    /**
     * Single-file entry point: the picked result comes back through callback as one Uri.
     */
    override fun openFileChooser(
        callback: ValueCallback<Uri>?,
        acceptType: String?,
        capture: String?
    ) {
        try {
            choseImg(callback)
        } catch (e: Exception) {
            super.openFileChooser(callback, acceptType, capture)
        }
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filesCallback: ValueCallback<Array<Uri?>?>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // Returning true tells the WebView that this client will answer filesCallback. If choseImg
        // throws, the superclass decides the result instead.
        return try {
            choseImg(filesCallback = filesCallback)
            true
        } catch (e: Exception) {
            super.onShowFileChooser(webView, filesCallback, fileChooserParams)
        }
    }

    private fun choseImg(
        callback: ValueCallback<Uri>? = null,
        filesCallback: ValueCallback<Array<Uri?>?>? = null
    ) {
        // Each caller passes only one of the two callbacks, so only that one is filled. Each path
        // goes through PicUtils.getPath and becomes a file Uri. The single callback gets the first
        // Uri, or null for an empty pick, while filesCallback gets the whole array, possibly
        // empty.
        PicUtils.selectImg(
            activity = activity,
            callback = { paths ->
                // 将选中的图片交回给网页
                val uris = paths.map { Uri.fromFile(File(PicUtils.getPath(it))) }
                callback?.onReceiveValue(uris.firstOrNull())
                filesCallback?.onReceiveValue(uris.toTypedArray<Uri?>())
            }
        )
    }
}
