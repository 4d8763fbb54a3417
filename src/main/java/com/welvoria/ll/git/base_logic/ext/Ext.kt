/*
 * General helpers available on any receiver: blank checks, toasts, click debouncing, EventBus
 * posting, logging, Gson deep copies, dp conversion, opening a URI and a night-mode lookup.
 * isEmpty is the shared blank test that other helpers use. toast resolves its text and finds an
 * activity before showing. Both click helpers route every click through singleClick, so
 * ClickUtils.isFastClick can drop rapid repeats.
 */
package com.welvoria.ll.git.base_logic.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.welvoria.git.ll.thread.threadUI
import com.welvoria.ll.git.base_logic.MApp
import com.welvoria.ll.git.base_logic.utils.DisplayUtil
import com.welvoria.ll.git.base_logic.utils.LogUtils
import com.welvoria.ll.git.base_logic.utils.ToastUtils
import com.welvoria.ll.git.core.ClickUtils
import com.welvoria.ll.git.core.actTry
import com.welvoria.ll.git.mvvm.extras.getRString
import org.greenrobot.eventbus.EventBus

/**
 * Counts as empty: null, a string that is blank after trimming, equals "null" ignoring case or is
 * exactly "--" untrimmed, and an empty Collection or Map. Every other value, including 0, is not
 * empty.
 */
fun Any.isEmpty(value: Any?): Boolean {
    if (value == null) {
        return true
    } else if (value is String) {
        val trim = value.trim()
        return trim.isEmpty() || value.equals("null",true) || "--" == value
    } else if (value is Collection<*>) {
        return value.isEmpty() //Collection
    } else if (value is Map<*, *>) {
        return value.isEmpty() //Map
    } else return false
}

fun Any.router(): ARouter {
    return ARouter.getInstance()
}

/**
 * @param text String?
 * @param isWarning Boolean
 */
fun Any.toast(text: Any?, isWarning: Boolean = false) {
    // Empty text is logged and dropped. Any type other than String or Int throws.
    if (this.isEmpty(text)) {
        LogUtils.e("${javaClass.simpleName} >> showToast(null)")
        return
    } else if (text !is String && text !is Int) {
        throw RuntimeException("showToast text参数类型传入错误")
    }
    // An Int is taken as a string resource id. If the lookup fails, the number itself is shown, so
    // 42 becomes "42".
    val content = when (text) {
        is Int ->
            try {
                getRString(text)
            } catch (e: Exception) {
                text.toString()
            }

        else -> text.toString()
    }

    // Uses the receiver when it is an Activity, a fragment's host activity otherwise, and actTry()
    // for anything else. A destroyed activity shows nothing.
    val act: Activity? = when (this) {
        is Activity -> this
        is Fragment -> this.activity
        else -> actTry()
    }
    act?.apply {
        if (!isDestroyed) {
            runOnUiThread { ToastUtils.show(isWarning, content) }
        }
    } ?: try {
        ToastUtils.show(isWarning, content)
    } catch (e: Exception) {
        e.printStackTrace()
        onMainThread { ToastUtils.show(isWarning, content) }
    }
}

/**
 * 非java 扩展方法支持
 * @receiver Any
 * @param clickFunc () -> Unit
 */
fun Any.singleClick(clickFunc:()-> Unit) {
    // Runs clickFunc only when ClickUtils.isFastClick reports that this click is not a fast
    // repeat.
    if (!ClickUtils.isFastClick()) {
        clickFunc.invoke()
    }
}

/**
 *
 * @receiver View
 * @param clickFunc () -> Unit
 */
fun View.onClick(clickFunc:()-> Unit) = setOnClickListener {
    singleClick(clickFunc)
}

/**
 *
 * @receiver Any
 * @param clickFunc () -> Unit
 */
fun Any.onClick(views:Array<View>, clickFunc:()-> Unit) {
    for (it in views){
        it.setOnClickListener { singleClick(clickFunc) }
    }
}

/**
 * The receiver itself is the event. A sticky post also keeps it for subscribers that register
 * later.
 */
fun Any.postEvent(isSticky: Boolean = false) {
    if (isSticky) {
        EventBus.getDefault().postSticky(this)
    } else {
        EventBus.getDefault().post(this)
    }
}

fun onMainThread(command: Runnable) {
    threadUI {
        command.run()
    }
}

/**
 * 打印
 * @receiver Any
 * @param str String
 * @param tag String
 */
fun Any.loge(str: String, tag: String = "LOG") {
    LogUtils.e(tag, str)
}

/**
 * 克隆属性
 * @receiver T
 * @param classOfT Class<T>?
 */
fun <T> T.copyDeep(classOfT:Class<T>? = null): T {
    // Copies by serialising to JSON with MApp.gson and parsing it back, so only fields Gson
    // serialises are copied. Without classOfT the receiver's runtime class is used, and a null
    // receiver throws.
    val json = MApp.gson.toJson(this)
    return MApp.gson.fromJson(json, classOfT ?:(this!!::class.java as Class<T>))
}

fun Number.dp2px(): Int {
    return DisplayUtil.dp2px(this.toFloat())
}

/**
 * Opens protocolStr with an ACTION_VIEW intent. Returns true only when a context was present and
 * startActivity did not throw, and false otherwise.
 */
fun Any.tempJump(context: Context? = actTry<Context>(), protocolStr: String) : Boolean {
    return try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(protocolStr))
        context?.startActivity(intent)
        context != null
    }catch (e:Exception){
        false
    }
}

/**
 * Checks only the app-wide default night mode, so MODE_NIGHT_FOLLOW_SYSTEM reports false even when
 * the system theme is dark.
 */
fun Any.isNight(): Boolean {
    return AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES
}
