/*
 * Unwraps each BaseResponse and passes only its data, which may be null, to onResult. Errors and
 * completion are ignored unless a subclass overrides them.
 */
package com.welvoria.git.flutter_merge_tg.http

import com.welvoria.ll.git.base_logic.bean.BaseResponse

import io.reactivex.observers.ResourceObserver

abstract class SubscribeSimple<T> : ResourceObserver<BaseResponse<T>>() {
    override fun onNext(t: BaseResponse<T>) {
        onResult(t.data)
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }

    open fun onResult(result:T?){
    }
}
