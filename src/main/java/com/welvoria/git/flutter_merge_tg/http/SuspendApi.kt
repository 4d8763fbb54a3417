/*
 * Retrofit interface whose two suspend functions post a request body to the captcha get and check
 * endpoints. Those paths resolve against the base URL of whichever Retrofit instance creates the
 * interface.
 */
package com.welvoria.git.flutter_merge_tg.http

import com.welvoria.git.flutter_merge_tg.bean.CaptchaCheckIt
import com.welvoria.git.flutter_merge_tg.bean.CaptchaCheckOt
import com.welvoria.git.flutter_merge_tg.bean.CaptchaGetIt
import com.welvoria.git.flutter_merge_tg.bean.CaptchaGetOt
import com.welvoria.ll.git.base_logic.bean.BaseResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface SuspendApi {
    @POST("front/resource/captcha/get.php")
    suspend fun getBlockCaptcha(@Body o: CaptchaGetOt): BaseResponse<CaptchaGetIt>

    @POST("front/resource/captcha/check.php")
    suspend fun checkBlockCaptcha(@Body v: CaptchaCheckOt): BaseResponse<CaptchaCheckIt>
}
