package com.welvoria.git.ll.pay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * Receives WeChat's answer to a payment (the app's `wxapi.WXPayEntryActivity` extends this), hands the
 * result to [PayExtras.wxCallback] and closes.
 */
open class WXPayDelegateActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        val api = PayExtras.wxApi ?: PayExtras.wxAppId?.let { WXAPIFactory.createWXAPI(this, it, false) }
        // An intent WeChat did not send (or no API to read it) has nothing to report.
        if (api == null || !api.handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        if (resp != null && resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            val callback = PayExtras.wxCallback
            PayExtras.wxCallback = null
            val msg = when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> "支付成功"
                BaseResp.ErrCode.ERR_USER_CANCEL -> "已取消支付"
                else -> resp.errStr ?: "微信支付失败"
            }
            callback?.invoke(resp.errCode == BaseResp.ErrCode.ERR_OK, msg)
        }
        finish()
    }
}
