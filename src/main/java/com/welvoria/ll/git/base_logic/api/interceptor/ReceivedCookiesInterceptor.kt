package com.welvoria.ll.git.base_logic.api.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Keeps the cookies the server sets (Set-Cookie), e.g. a new MDSESSION after a login, in
 * [com.welvoria.ll.git.base_logic.MApp.cookie] and hands a new session on to Flutter.
 */
class ReceivedCookiesInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val setCookies = response.headers("Set-Cookie")
        if (setCookies.isNotEmpty()) CookieStore.receive(setCookies)
        return response
    }
}
