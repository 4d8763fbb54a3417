/*
 * Passes each request through and checks a 200 response for a login failure, meaning an empty body
 * or a JSON "state" of -1. On failure it marks the token the request went out with (read from
 * MApp.tlToken) as unusable in the shared MApp.tokens map. If no usable token remains, one thread
 * logs in again under a class-wide lock. The request is then replayed with the MDSESSION cookie.
 * MApp.loginVersion goes up after each successful re-login, so threads that carry an older version
 * skip the refresh.
 */
package com.welvoria.ll.git.base_logic.api.interceptor

import android.text.TextUtils
import com.welvoria.ll.git.base_logic.MApp
import com.welvoria.ll.git.base_logic.api.ApiUser
import com.welvoria.ll.git.base_logic.ext.isEmpty
import com.welvoria.ll.git.base_logic.utils.AppBaseUtils
import com.welvoria.ll.git.base_logic.utils.LogUtils
import com.welvoria.ll.git.base_logic.utils.SystemUtils
import com.welvoria.ll.git.base_logic.utils.TgUtils
import java.io.IOException
import java.nio.charset.Charset
import java.util.HashMap
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject

/**
 * 需要[MApp.di]
 */
class AutoLoginInterceptor : Interceptor {
    companion object {
        //登录成功
        const val LOGIN_SUCCESS_CODE = 1

        //未登录
        const val UN_LOGIN_CODE = -1
    }

    /**
     * token是否可用
     */
    private fun tokenUseful(): Boolean {
        val token = TgUtils.loginBean?.token
        // True only when the current login token is a key in MApp.tokens mapped to true; a null
        // token or a missing key gives false.
        return token?.let { MApp.tokens.containsKey(it) && MApp.tokens[it] ?: false } ?: false
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // Non-200 responses are returned without reading the body.
        if (response.code != 200) return response
        try {
            //peek(): 获取内容，但内容的Stream还可用
            //clone(): 就是字面意思，将原内容克隆一份
            val responseBody = response.body!!
            val source = responseBody.source()
            // Buffers the whole body so a clone can be read while the body stays readable for the
            // caller.
            source.request(Long.MAX_VALUE)
            val bodyText =
                source.buffer.clone().readString(Charset.defaultCharset())

            // An empty body counts as a failure. A missing "state" reads as 0, so {"state":0}
            // passes and {"state":-1} fails. A body that is not JSON throws into the catch below,
            // and the original response is returned.
            val loginFail =
                if (isEmpty(bodyText)) true else JSONObject(bodyText).optInt("state") == UN_LOGIN_CODE//未登录
            if (loginFail) {
                val sentToken = MApp.tlToken.get()
                sentToken?.let { MApp.tokens[it] = false }//旧token不可用
                val sentLoginVersion = MApp.tlLoginVersion.get()
                // The check is done again inside the lock because another thread may have
                // refreshed the token while this one waited.
                if (!tokenUseful() && sentLoginVersion != null && sentLoginVersion == MApp.loginVersion)
                //全局token不可用
                    synchronized(AutoLoginInterceptor::class.java) {
                        //再次判断token可用性
                        if (!tokenUseful()) {
                            //多个请求同时等待时，只有登录版本号与全局loginVersion一致的请求才去重新登录
                            //后进入的请求版本号已过期，说明前一个请求已经刷新过，不需要重复刷新
                            if (sentLoginVersion == MApp.loginVersion && reLogin()) {
                                MApp.loginVersion++
                            }
                        }
                    }

                // If re-login failed, the caller gets the original failure response.
                if (!tokenUseful()) return response//token仍不可用，返回原响应

                val chainRequest = chain.request()
                val builder = chainRequest.newBuilder()
                //添加签名Cookie
                try {
                    // When MApp.cookie is null, the request is replayed with its original headers.
                    MApp.cookie?.let {
                        builder.removeHeader("Cookie")
                        builder.addHeader(
                            "Cookie",
                            "MDSESSION=" + it["MDSESSION"]
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The first response must be released before the chain proceeds again.
                response.close()
                return chain.proceed(builder.build())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return response
    }

    /**
     * 需要[MApp.di]是正确值
     *
     * 使用本地保存的登录信息重新登录，成功后更新token
     */
    @Synchronized
    private fun reLogin(): Boolean {
        // Returns true only when the server answers with LOGIN_SUCCESS_CODE. A code of 0 clears
        // the stored login, and any other code leaves the stored state as it is.
        if (MApp.di != null) {
            try {
                val loginBean = TgUtils.loginBean
                if (loginBean != null && !TextUtils.isEmpty(loginBean.token)) {
                    val params = HashMap<String, String?>()
                    params["mobile"] = loginBean.mobile
                    params["deviceId"] = AppBaseUtils.deviceId
                    params["loginTime"] = loginBean.expiration.toString()
                    params["token"] = loginBean.token
                    params["expiration"] = loginBean.expiration.toString()
                    params["version"] =
                        "${AppBaseUtils.getVersionName()}${SystemUtils.getSystemModel()}"
                    params["cert"] = loginBean.token
                    // Logs the parameters without the token and cert entries.
                    LogUtils.e((params - "token" - "cert").toString())

                    val baseResponse = MApp.di!!//可以放心的用，已经判空
                        .getCompatApi(ApiUser::class.java)
                        .getCertLogin(params)
                        .blockingFirst()
                    LogUtils.e("updateToken", "baseResponse:$baseResponse")
                    when (baseResponse.code) {
                        LOGIN_SUCCESS_CODE -> {
                            // Leaves the new token as the only entry marked usable.
                            MApp.tokens.clear()
                            MApp.tokens[baseResponse.data.token] = true
                            TgUtils.syncLoginBean(baseResponse.data)
                            return true
                        }
                        0 -> TgUtils.syncLoginBean(null)//清除登录信息，表示用户未登录
                    }
                } else {
                    TgUtils.syncLoginBean(null)
                }
            } catch (e: Exception) {
                e.printStackTrace()

            }
        }
        return false
    }
}
