/*
 * Client for the Tencent X5 WebView that keeps link navigation inside the same view and cancels
 * loads on certificate errors. It reports page start and finish to optional callbacks after the
 * superclass handling, and pauses the view when a page load fails.
 */
package com.welvoria.ll.git.base_logic.widget.web

import android.graphics.Bitmap

import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

open class MyWebViewClient(
    private val pageStarted: (() -> Unit)? = null,
    private val pageFinished: (() -> Unit)? = null
) :
    WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // A null URL returns false, leaving the load to the WebView. Any other URL is loaded into
        // the same view, and true suppresses the default handling.
        if (url == null) return false

        view?.loadUrl(url)
        return true
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // The request-based overload reduces to the string overload, so both follow the same rule.
        return shouldOverrideUrlLoading(view, request?.url.toString())
    }

    override fun onReceivedSslError(
        webView: WebView?,
        sslErrorHandler: SslErrorHandler,
        sslError: SslError
    ) {
        // 证书校验出错时不继续加载
        sslErrorHandler.cancel()
    }

    override fun onPageStarted(webView: WebView?, url: String?, bitmap: Bitmap?) {
        super.onPageStarted(webView, url, bitmap)
        pageStarted?.invoke()
    }

    override fun onPageFinished(webView: WebView?, url: String?) {
        super.onPageFinished(webView, url)
        pageFinished?.invoke()
    }

    /**
     * Because the check is != false, a null request also counts as a main-frame failure and pauses
     * the view.
     */
    override fun onReceivedError(
        webView: WebView?,
        webResourceRequest: WebResourceRequest?,
        webResourceError: WebResourceError?
    ) {
        // A failed page pauses the whole WebView; a failing resource of a page that loads does not.
        if (webResourceRequest?.isForMainFrame != false) webView?.onPause()
    }
}
