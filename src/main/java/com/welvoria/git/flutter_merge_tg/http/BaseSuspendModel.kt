package com.welvoria.git.flutter_merge_tg.http

import com.welvoria.ll.git.base_logic.api.CODE_ERR
import com.welvoria.ll.git.base_logic.bean.BaseResponse
import com.welvoria.ll.git.mvvm.NetUtils
import kotlinx.coroutines.CancellationException

open class BaseSuspendModel:BaseModel() {

    // Runs the request and turns any failure into an error response.
    protected suspend fun <T> executeHttp(block: suspend () -> BaseResponse<T>): BaseResponse<T> =
        try {
            block()
        } catch (throwable: Throwable) {
            // A cancelled caller stops here: its cancellation is no failure of the request.
            if (throwable is CancellationException) throw throwable
            // Any other failure becomes a response with code 0 and a message, so callers never see
            // an exception from the request.
            ApiException.build(throwable).toResponse()
        }

    private class ApiException(val code: Int, message: String?, cause: Throwable? = null ) : RuntimeException(
        message,
        cause
    ) {

        fun <T> toResponse():BaseResponse<T>{
            val response = BaseResponse<T>()
            response.code = CODE_ERR
            response.msg = this.message
            return  response
        }

        companion object {
            fun build(ex: Throwable) = ApiException(
                CODE_ERR,
                if (NetUtils.isConn()) ex.message else "无法连接到网络"
            )
        }
    }
}
