package com.welvoria.ll.git.base_logic.api

import com.welvoria.ll.git.base_logic.bean.BaseResponse
import com.welvoria.ll.git.base_logic.bean.login.LoginBean
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * User-centre calls made off the coroutine world (blocking, from an interceptor): needs a
 * Retrofit with an RxJava2 call adapter.
 */
interface ApiUser {

    /**
     * 凭证登录：用本地保存的 token 换取新的登录信息 (code 1 成功, code 0 登录已失效)
     */
    @FormUrlEncoded
    @POST(Url.CERT_LOGIN)
    fun getCertLogin(@FieldMap params: Map<String, @JvmSuppressWildcards String?>): Observable<BaseResponse<LoginBean>>
}
