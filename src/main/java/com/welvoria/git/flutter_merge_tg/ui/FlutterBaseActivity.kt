/*
 * Base for FlutterBoost activities that adds coroutine launching, error-message handling and
 * optional EventBus registration. launch starts work on GlobalScope, passes any throwable to a
 * handler and records the Job. onDestroy dismisses the progress dialog and cancels every recorded
 * job before the superclass teardown. exceptionProcess builds such a handler: it turns a throwable
 * into a user message, then either shows it as a toast or forwards it as an HttpException.
 * Subclasses opt into EventBus by overriding useEventBus. Registration happens in onCreate and
 * unregistration in onDestroy.
 */
package com.welvoria.git.flutter_merge_tg.ui

import android.annotation.SuppressLint
import android.os.Bundle
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.lxj.xpopup.core.BasePopupView
import com.welvoria.ll.git.base_logic.IActivity
import com.welvoria.ll.git.base_logic.IUseEventBus
import com.welvoria.ll.git.base_logic.api.HttpException
import com.welvoria.ll.git.base_logic.api.UNKNOWN_ERR
import com.welvoria.ll.git.base_logic.ext.loge
import com.welvoria.ll.git.base_logic.ext.toast
import com.welvoria.ll.git.mvvm.NetUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.CoroutineScope

@SuppressLint("Registered")
open class FlutterBaseActivity : FlutterBoostActivity(), IActivity, IUseEventBus {
    private val jobs: MutableList<Job> = arrayListOf()

    override var loadingDialog: BasePopupView? = null

    /** Only the main page listens to EventBus (it overrides this). */
    override fun useEventBus(): Boolean = false


    /**
     * @param popToast 是否Toast提示错误
     * @param otherHandle [otherHandle] 外部回调处理，默认为null时，表示仅仅Toast消息提示,不为null时,Net工具类提供状态码，匹配处理
     */
    fun exceptionProcess(
        popToast: Boolean = true,
        otherHandle: ((HttpException) -> Unit)? = null
    ): (Throwable) -> Unit = {
        loge(this::class.java.simpleName + " >> exception ${it.message}")

        val errorMsg = if (NetUtils.isConn()) {
            // When connected, the throwable's own message is used. An HttpException with no
            // message and code 500 becomes "Error Code: 500", and any other throwable with no
            // message gives an empty string.
            it.message ?: if (it is HttpException) "Error Code: ${it.code}" else ""
        } else "无法连接到网络"
        if (popToast && otherHandle == null) {
            // A toast is shown only when no callback is given. With a callback, the caller gets
            // the code, the message and the tag instead.
            toast(errorMsg)
        }
        otherHandle?.invoke(
            HttpException(if (it is HttpException) it.code else UNKNOWN_ERR, errorMsg, if (it is HttpException) it.tag else null)
        )
    }

    private val crashLogger: (Throwable) -> Unit = { it.printStackTrace() }

    /**
     * Because the catch is inside the coroutine, the handler (crashLogger by default) receives
     * every throwable, cancellation included. Passing null drops them silently.
     */
    fun launch(
        exceptionHandler: ((Throwable) -> Unit)? = crashLogger,
        task: suspend CoroutineScope.() -> Unit
    ): Job = GlobalScope.launch {
        try {
            task()
        } catch (throwable: Throwable) {
            exceptionHandler?.invoke(throwable)
        }
    }.also { job ->
        jobs.add(job)
    }


    private fun cancelJobs(jobs: List<Job>) {
        try {
            for (job in jobs) {
                // Children are cancelled before the job itself. An exception ends the loop without
                // being rethrown.
                job.cancelChildren()
                job.cancel()
            }
        } catch (e: Exception) {

        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //注册EventBus
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        cancelProgressDialog()
        cancelJobs(jobs)
        super.onDestroy()
        // This checks isRegistered whatever useEventBus returns, so any registration of this
        // activity is undone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

    }

}
