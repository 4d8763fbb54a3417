package com.welvoria.git.ll.pay

import com.tencent.mm.opensdk.openapi.IWXAPI

/**
 * WeChat pay state shared by initWxPay, wxPay, openMiNi and WXPayDelegateActivity.
 */
object PayExtras {
    /** App id of the last registration (or of the last order paid). */
    var wxAppId: String? = null

    /** The WeChat API object; null until initWxPay. */
    var wxApi: IWXAPI? = null

    /** Whether registerApp succeeded for wxApi. */
    var wxRegisterSuc: Boolean = false

    /** Result of the pending WeChat payment: (success, message); WXPayDelegateActivity calls it once. */
    var wxCallback: ((Boolean, String) -> Unit)? = null
}
