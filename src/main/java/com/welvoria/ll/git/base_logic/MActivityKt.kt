/*
 * Activity extensions for router injection, status-bar styling through ImmersionBar and a loading
 * popup. setStatusBar takes its colour and font from an MActivity's hooks or from fixed defaults.
 * setMyStatusBar takes them as arguments and can also colour the navigation bar. showLoading
 * builds the popup, stores it on an IActivity host so hideLoading can find it, shows it on the
 * main thread and dismisses it when the activity is destroyed.
 */
@file:JvmName("MActivityKt")

package com.welvoria.ll.git.base_logic

import android.app.Activity
import androidx.appcompat.app.AppCompatDelegate
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.welvoria.ll.git.base_logic.ext.onMainThread
import com.welvoria.ll.git.core.LifecycleUtils
import com.welvoria.ll.git.core.actTry
import com.welvoria.ll.git.mvvm.extras.getRString

fun Activity.injectARouter() {
    ARouter.getInstance().inject(this)
}

fun Activity.setStatusBar(isTransStatusBar:Boolean){
    // Hosts that are not an MActivity get dark font and the tool_bg colour.
    val isDarkFont:Boolean = if (this is MActivity<*>) {
        darkFont()
    } else {
        true
    }
    val statusColor = if (this is MActivity<*>) {
        statusColor()
    } else {
        R.color.tool_bg
    }
    val bar = ImmersionBar.with(this)
    // A transparent bar ignores the colour; otherwise fitsSystemWindows keeps the content clear of
    // the status bar.
    if (isTransStatusBar) {
        bar.transparentStatusBar()
    } else {
        bar.fitsSystemWindows(true)
        bar.statusBarColor(statusColor)
    }
    bar.statusBarDarkFont(isDarkFont)
    bar.navigationBarEnable(false)
    bar.init()
}

fun Activity.setMyStatusBar(isTransStatusBar: Boolean, isDarkFont:Boolean = (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES),
                            statusColor:Int = R.color.tool_bg, navBarColor:Int? = R.color.white){

    val bar = ImmersionBar.with(this)
    if (isTransStatusBar) {
        bar.transparentStatusBar()
    } else {
        bar.fitsSystemWindows(true)
        bar.statusBarColor(statusColor)
    }
    bar.statusBarDarkFont(isDarkFont)
    // A null navBarColor leaves the navigation bar untouched, as setStatusBar always does.
    if (navBarColor == null) {
        bar.navigationBarEnable(false)
    } else {
        bar.navigationBarColor(navBarColor)
    }
    bar.init()

}

fun Activity.statusBarDarkFont(isDarkFont: Boolean){

    ImmersionBar.with(this)
        .statusBarDarkFont(isDarkFont).init()
}

/**
 * 有loading蒙板
 */
fun Any.showLoading(
    msg: String? = null,
    isCancel: Boolean = true,
    activity: Activity? = actTry()
): BasePopupView? {
    // Returns null without building a popup when no activity is found or the activity is already
    // destroyed.
    if (activity == null) return null
    if (activity.isDestroyed) return null
    val loadingView=XPopup.Builder(activity)
        .dismissOnTouchOutside(false)
        .dismissOnBackPressed(isCancel)
        .asLoading(msg ?: getRString(R.string.loading_tip))
    // Only IActivity hosts remember the popup; for any other host, hideLoading called on a
    // non-popup receiver finds nothing to dismiss.
    if (activity is IActivity) {
        activity.loadingDialog = loadingView
    }
    onMainThread {
        loadingView.show()
    }
    // Releases the popup when the activity is destroyed, even if it was never hidden.
    LifecycleUtils.getActivityLifecycle().addOnActivityDestroyedListener(activity) {
        try {
            onMainThread {
                loadingView.dismiss()
                loadingView.destroy()
            }
        } catch (_: Exception) {
        }
    }
    return loadingView
}

fun Any.hideLoading(delay: Long=50L, activity: Activity? = actTry()) {
    // A receiver that is itself a popup is dismissed directly; otherwise the host's stored popup
    // is used, unless the activity is missing or destroyed.
    val loading: BasePopupView? =
        if(this is BasePopupView) this else if (activity != null && !activity.isDestroyed) {
            (activity as? IActivity)?.loadingDialog
        } else null

    onMainThread {
        // A delay of 0 or less dismisses at once; the default waits 50 ms through delayDismiss.
        if (delay > 0) {
            loading?.delayDismiss(delay)
        } else {
            loading?.dismiss()
        }
    }
}
