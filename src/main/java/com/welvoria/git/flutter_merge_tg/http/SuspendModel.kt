/*
 * Wraps both captcha calls of SuspendApi in executeHttp, so a failed request comes back as an
 * error BaseResponse instead of throwing, while coroutine cancellation still propagates to the
 * caller.
 */
package com.welvoria.git.flutter_merge_tg.http

import com.welvoria.git.flutter_merge_tg.bean.CaptchaCheckIt
import com.welvoria.git.flutter_merge_tg.bean.CaptchaCheckOt
import com.welvoria.git.flutter_merge_tg.bean.CaptchaGetIt
import com.welvoria.git.flutter_merge_tg.bean.CaptchaGetOt
import com.welvoria.ll.git.base_logic.bean.BaseResponse

class SuspendModel:BaseSuspendModel() {

    /**
     * The api is built once per SuspendModel, when the instance is constructed.
     */
    val api = createApi(SuspendApi::class.java)

    suspend fun getBlockCaptcha(o: CaptchaGetOt): BaseResponse<CaptchaGetIt> {
        return executeHttp {
            api.getBlockCaptcha(o)
        }
    }

    suspend fun checkBlockCaptcha(v: CaptchaCheckOt): BaseResponse<CaptchaCheckIt> {
        return executeHttp {
            api.checkBlockCaptcha(v)
        }
    }
}
