/*
 * Wraps WeChat OpenSDK and Alipay payments as extension functions. Their WeChat state lives in
 * PayExtras: the API instance, app id, registration flag and result callback. initWxPay creates
 * and registers the API. wxPay retries that setup from the stored app id before it sends a
 * request, and openMiNi uses whatever API already exists. aliPay runs payV2 on a background thread
 * and posts the outcome to the UI thread.
 */
package com.welvoria.git.ll.pay

import android.app.Activity
import android.content.Context
import com.alipay.sdk.app.PayTask
import com.welvoria.git.ll.pay.PayExtras.wxApi
import com.welvoria.git.ll.pay.PayExtras.wxAppId
import com.welvoria.git.ll.pay.PayExtras.wxCallback
import com.welvoria.git.ll.pay.PayExtras.wxRegisterSuc
import com.welvoria.git.ll.pay.bean.AliPayResult
import com.welvoria.git.ll.thread.threadSingle
import com.welvoria.git.ll.thread.threadUI
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

fun Context.initWxPay(appId: String) {
    wxAppId = appId
    // A new API is created only when none exists or the last registration failed; otherwise the
    // existing instance stays while the stored app id still changes.
    if (wxApi == null || !wxRegisterSuc) {
        wxApi = WXAPIFactory.createWXAPI(this, appId, false)
        wxApi?.let { wxRegisterSuc = it.registerApp(appId) }
    }
}

fun Any.openMiNi(path: String?, userName: String?) {
    try {
        WXLaunchMiniProgram.Req().apply {
            this.userName = userName    //拉起的小程序的username
            this.path = path            //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE    //拉起小程序的类型
        }.let {
            // When no API has been created, the request is silently dropped.
            wxApi?.sendReq(it)
        }
    } catch(e : Exception) {
        e.printStackTrace()
    }
}

fun Context.wxPay(payReq: PayReq, noInstallCall: (() -> Unit)? = null, callback: (Boolean, String) -> Unit) {
    // The callback is held globally, so each wxPay call replaces the one from the previous call.
    wxCallback = callback
    // An empty app id in the request keeps the previously stored id.
    if (payReq.appId.isNotEmpty()) wxAppId = payReq.appId

    if (wxApi == null || !wxRegisterSuc) {
        wxAppId?.let { initWxPay(it) }
        // Checked again after the setup attempt, because registration can fail or no app id may
        // have been stored.
        if (wxApi == null || !wxRegisterSuc) {
            wxCallback?.run { this(false, "请先初始化微信支付SDK") }
            return
        }
    }
    wxApi?.apply {
        if (isWXAppInstalled) {
            sendReq(payReq)
        } else {
            // The failure callback fires only when no noInstallCall is given; otherwise only
            // noInstallCall runs.
            noInstallCall ?: run {
                wxCallback?.run { this(false, "未安装微信！") }
            }
            noInstallCall?.run { this() }
        }
    }
}

fun Activity.aliPay(orderInfo: String, callback: (Boolean, AliPayResult?) -> Unit) {
    threadSingle {
        var bean: AliPayResult? = null
        try {
            bean = AliPayResult(PayTask(this@aliPay).payV2(orderInfo, true))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Only the status "9000" counts as success; if payV2 throws, bean stays null and the
        // callback gets (false, null).
        val success = "9000" == bean?.resultStatus
        threadUI { callback(success, bean) }
    }
}
