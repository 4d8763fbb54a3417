package com.welvoria.ll.git.base_logic.api.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the cookies a development server asks for. They come from the Java system property
 * `econo.dev_cookie` ("name=value; name2=value2"); without it requests pass unchanged.
 */
class DevCookiesInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val dev = System.getProperty("econo.dev_cookie")?.trim()
        if (dev.isNullOrEmpty()) return chain.proceed(request)
        val old = request.header("Cookie")
        val value = if (old.isNullOrEmpty()) dev else "$old; $dev"
        return chain.proceed(request.newBuilder().header("Cookie", value).build())
    }
}
