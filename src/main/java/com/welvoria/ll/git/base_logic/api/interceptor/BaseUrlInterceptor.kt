package com.welvoria.ll.git.base_logic.api.interceptor

import com.welvoria.ll.git.base_logic.BuildConfig
import com.welvoria.ll.git.base_logic.config.Config
import java.io.IOException
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Switches the server of one request: a request carrying the header [Config.HEADER_KEY]
 * ("base_url") goes to the server it names, either a full url or "old" / "new" for the two API
 * servers of [BuildConfig]. The header itself is not sent.
 */
class BaseUrlInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val key = request.header(Config.HEADER_KEY) ?: return chain.proceed(request)
        val builder = request.newBuilder().removeHeader(Config.HEADER_KEY)
        val target = when (key.trim()) {
            "old" -> BuildConfig.old_base_url
            "new" -> BuildConfig.base_url
            else -> key.trim()
        }.toHttpUrlOrNull()
        if (target != null) {
            val url = request.url.newBuilder()
                .scheme(target.scheme)
                .host(target.host)
                .port(target.port)
                .build()
            builder.url(url)
        }
        return chain.proceed(builder.build())
    }
}
