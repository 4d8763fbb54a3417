/*
 * Builds the error callback that view-model requests use. On any throwable it hides loading, logs,
 * picks a message, may toast, and updates the page state. It then gives otherHandle a normalized
 * HttpException. When online, the message is the throwable's message, then "Error Code: N" for an
 * HttpException, then empty; when offline, it is fixed no-network text.
 */
package com.welvoria.ll.git.base_logic.api

import com.welvoria.ll.git.base_logic.MViewModel
import com.welvoria.ll.git.base_logic.ext.loge
import com.welvoria.ll.git.base_logic.ext.toast
import com.welvoria.ll.git.base_logic.hideLoading
import com.welvoria.ll.git.mvvm.NetUtils
import com.welvoria.ll.git.mvvm.state.RefreshState
import com.welvoria.ll.git.mvvm.state.StateView

/**
 *  Api异常处理
 *
 *  @param popToast 是否弹出Toast
 *  @param otherHandle 自定义行为，null时，会自动执行toast操作
 */
fun MViewModel.exceptionProcess(
        popToast: Boolean = true, otherHandle: ((HttpException) -> Unit)? = null
): (Throwable) -> Unit = { it: Throwable ->
    hideLoading()
    loge("${this.javaClass.simpleName} >> exception ${it.message}")
    val msg: String =
            if (NetUtils.isConn()) it.message ?: ((it as? HttpException)?.code?.let { "Error Code: $it" }
                    ?: "") else "无法连接到网络"
    if (popToast && otherHandle == null) {
        // Shown only when no otherHandle is given. With a handler, displaying msg is left to it.
        toast(msg)
    }
    if (this.isFirst()) {
        // The first load switches the whole page to the error or no-network view instead of a
        // toast-only result.
        setLoadState(
                if (NetUtils.isConn()) StateView.STATE_ERROR else StateView.STATE_NO_NET,
                true,
                true
        )
    } else {
        // Later loads need refreshState already set. A null value throws here, inside the error
        // callback.
        val value = refreshState.value
                ?: throw NullPointerException("MutableLiveData<${RefreshState::class.java}> not contain value.")
        // Posts a copy rather than the same object, so observers get a new emission even though
        // nothing changed.
        refreshState.postValue(value.copy())
    }
    otherHandle?.invoke(
            HttpException(
                    (it as? HttpException)?.code ?: UNKNOWN_ERR,
                    msg,
                    (it as? HttpException)?.tag
            )
    )
}
