/*
 * Rewrites every outgoing request. It adds an appId query parameter, plus source unless
 * AppConfig.isHJJY is set. It replaces User-Agent with a model, version, device id and system
 * version string. It also sets X-Api-Version from a path-prefix table and X-Device-Type from the
 * pad check.
 */
package com.welvoria.ll.git.base_logic.api.interceptor

import com.welvoria.ll.git.base_logic.api.APIConfig
import com.welvoria.ll.git.base_logic.config.AppConfig
import com.welvoria.ll.git.base_logic.utils.AppBaseUtils
import com.welvoria.ll.git.base_logic.utils.SystemUtils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HttpCommonInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()
        val path = originalRequest.url.encodedPath
        val urlBuilder =
            originalRequest.url.newBuilder().scheme(originalRequest.url.scheme).host(
                originalRequest.url.host
            ).addQueryParameter("appId", AppConfig.appId.toString())
        if (!AppConfig.isHJJY) {
            urlBuilder.addQueryParameter("source", AppConfig.channelName)
        }
        val builder: Request.Builder = originalRequest.newBuilder().method(
            originalRequest.method,
            originalRequest.body
        ).url(urlBuilder.build())
            .removeHeader("User-Agent")
            .addHeader(
                "User-Agent", "android:" + SystemUtils.getSystemModel()
                .toString() + ";version:" + AppBaseUtils.getVersionName() + ";deviceId:" + AppBaseUtils.deviceId + ";systemVersion:" + SystemUtils.getSystemVersion()
            )
        // Defaults to "2.0.0". The first other entry in the map's iteration order that has a
        // prefix of the path wins; for example, an entry "3.0.0" listing "/user/" gives "3.0.0"
        // for the path "/user/info".
        var apiVersion = "2.0.0"
        label@ for (entry in APIConfig.API_VERSION_MAP) {
            if (entry.key == "2.0.0") {
                continue
            }
            if (entry.value == null) continue
            for (pathChild in entry.value!!) {
                if (path.startsWith(pathChild)) {
                    apiVersion = entry.key
                    // The labelled break leaves both loops at the first match.
                    break@label
                }
            }
        }
        builder.addHeader(
            "X-Api-Version",
            apiVersion
        )
        builder.addHeader("X-Device-Type", if (AppBaseUtils.isPad()) "AndroidPad" else "Android")
        return chain.proceed(builder.build())
    }
}
