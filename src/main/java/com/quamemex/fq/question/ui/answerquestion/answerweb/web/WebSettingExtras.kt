/*
 * Sets up a WebView for the answer pages. It enables JavaScript, DOM storage, the database and
 * file access, and prefers cached content over the network. It allows zoom without built-in
 * controls and allows mixed content in compatibility mode. It then tries to turn on web contents
 * debugging through reflection.
 */
package com.quamemex.fq.question.ui.answerquestion.answerweb.web

import android.annotation.SuppressLint
import android.webkit.WebSettings
import android.webkit.WebView

import java.lang.reflect.Method

/**
 * WebView 配置扩展
 */
fun WebView.initSetting() {
    settings.apply {
        javaScriptEnabled = true
        javaScriptCanOpenWindowsAutomatically = true
        // 设置缓存
        cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        // 支持缩放
        setSupportZoom(true)
        // 使用宽视口
        setUseWideViewPort(true)
        // 自适应屏幕
        layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        // 显示缩放按钮
        displayZoomControls = true
        // 设置默认字体
        defaultFontSize = 12
        // 允许访问文件
        allowFileAccess = true
        // 关闭内置缩放控件
        setBuiltInZoomControls(false)
        // 设置缓存模式
        cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        //开启DOM storage(本地存储localStorage)
        domStorageEnabled = true
        // 使用数据库
        databaseEnabled = true
        // 设置默认编码
        defaultTextEncodingName = "utf-8"
        //支持缩放
        setSupportZoom(true)
        // 自动加载图片
        loadsImagesAutomatically = true
        // 混合内容兼容模式（允许图片等被动内容，阻止脚本等主动内容）
        mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }
    // 开启调试
    try {
        // setWebContentsDebuggingEnabled is a public static method, so it is looked up by name
        // with a boolean parameter and invoked with a null receiver. Any exception is swallowed,
        // so the settings above are kept even if the lookup fails.
        @SuppressLint("SoonBlockedPrivateApi") val m: Method? = Class.forName("android.webkit.WebView")
            .getMethod("setWebContentsDebuggingEnabled", java.lang.Boolean.TYPE)
        if (null != m) {
            m.isAccessible = true
            m.invoke(null, true)
        }
    } catch (e: java.lang.Exception) {
    }
}
