/*
 * Sets up app-wide services when an Application starts: local key-value storage, ARouter, the
 * default pull-to-refresh header and footer, crash handling, and the DI and shared view-model
 * holders on MApp, then the task pipeline through initBase. The player trace id and the WeChat app
 * id are written last, after the tasks have been handed to initBase.
 */
package com.welvoria.ll.git.base_logic

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.welvoria.git.ll.pay.PayExtras
import com.welvoria.git.video.aliplayer.AliConfig
import com.welvoria.ll.git.base_logic.app_task.InitLogger
import com.welvoria.ll.git.base_logic.app_task.initCockroach
import com.welvoria.ll.git.base_logic.config.AppConfig
import com.welvoria.ll.git.base_logic.event.SharedViewModel
import com.welvoria.ll.git.base_logic.utils.AppBaseUtils
import com.welvoria.ll.git.base_logic.utils.SPUtils
import com.welvoria.ll.git.base_logic.widget.refresh.MyRefreshHeader
import com.welvoria.ll.git.base_logic.widget.refresh.SmartFooter
import com.welvoria.ll.git.core.App
import com.welvoria.ll.git.core.initBase
import com.welvoria.ll.git.core.taskdispatch.task.Task
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.tencent.mmkv.MMKV

/**
 * Order matters here: storage is initialized before routing and everything else, and
 * MApp.appVMProvider is assigned before getAppScopeViewModel is called on the next line.
 */
fun Application.init(vararg tasks: Task) {
    initMMKV(this)
    initARouter(this)
    initRefreshStyle()
    initCockroach()
    if (this is DIFace) MApp.di = this
    if (this is ViewModelStoreOwner) {
        MApp.appVMProvider = ViewModelProvider(this)
        MApp.vm = MApp.getAppScopeViewModel(SharedViewModel::class.java)
    }
    // InitLogger is always placed first, so init(a, b) passes the array [InitLogger, a, b].
    initBase(task = *arrayOf(InitLogger(), *tasks))
    AliConfig.TraceId = AppBaseUtils.deviceId
    PayExtras.wxAppId = AppConfig.app.wxAppId
}

fun Application.onBaseTerminate() {
    ARouter.getInstance().destroy()
}

private fun initMMKV(context: Context) {
    MMKV.initialize(context)
    SPUtils.init(context)
}

private fun initARouter(application: Application) {
    // Logging and debug mode are opened before ARouter.init, as ARouter requires.
    if (App.isDebug) {
        ARouter.openLog()
        ARouter.openDebug()
    }
    ARouter.init(application)
}

private fun initRefreshStyle() {
    // These creators are global, so every SmartRefreshLayout built after this call gets this
    // header and footer.
    SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, layout: RefreshLayout ->
        layout.setReboundDuration(0)
        layout.setPrimaryColorsId(R.color.white, R.color.color_666666)
        MyRefreshHeader(context)
    }
    SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, _: RefreshLayout ->
        SmartFooter(context).setDrawableSize(20f)
    }
}
