package com.welvoria.ll.git.base_logic.api.interceptor

import com.welvoria.ll.git.base_logic.MApp
import com.welvoria.ll.git.base_logic.utils.TgUtils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the held cookies (the MDSESSION session above all) with every request, and records on this
 * thread which login version and token the request goes out with, so [AutoLoginInterceptor] can
 * tell whether the answer is about the current login.
 */
class AddCookiesInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        MApp.tlLoginVersion.set(MApp.loginVersion)
        val token = TgUtils.loginBean?.token
        if (token.isNullOrEmpty()) MApp.tlToken.remove() else MApp.tlToken.set(token)

        val request = chain.request()
        val cookies = CookieStore.cookieHeader() ?: return chain.proceed(request)
        val old = request.header("Cookie")
        val value = if (old.isNullOrEmpty()) cookies else "$old; $cookies"
        return chain.proceed(request.newBuilder().header("Cookie", value).build())
    }
}
