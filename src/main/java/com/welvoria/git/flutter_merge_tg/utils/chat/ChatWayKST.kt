/*
 * Implements IChatWay over the KS chat SDK: binds a user, opens the chat screen and closes the
 * chat dialog. Every method does nothing unless IChatWay.initKSTSuc is set, and swallows any
 * exception, so callers get no error signal.
 */
package com.welvoria.git.flutter_merge_tg.utils.chat

import cn.kuaishang.callback.SdkVipCallback
import cn.kuaishang.kssdk.KSConfig
import cn.kuaishang.kssdk.util.KSIntentBuilder
import cn.kuaishang.model.KsEcv
import com.welvoria.ll.git.core.act
import com.welvoria.ll.git.core.actTry

/**
 * 快商通
 */
class ChatWayKST : IChatWay {

    override fun bindUserInfo(id: String, name: String, phone: String) {
        if (IChatWay.initKSTSuc) {
            try {
                // If actTry returns no activity, the bind is skipped.
                actTry()?.apply {
                    val ecv = KsEcv(id, name).apply { this.phone = phone }
                    // The bind result is ignored because both callbacks are empty.
                    val callback = object : SdkVipCallback {
                        override fun onSuccess() {
                        }

                        override fun onFailure(code: Int, msg: String?) {
                        }
                    }
                    KSConfig.bindVip(this, ecv, callback)
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun startChat() {
        if (IChatWay.initKSTSuc) {
            try {
                // Uses act() rather than actTry(); anything it throws is caught below.
                act().apply {
                    startActivity(KSIntentBuilder(this).build())
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun exitChat() {
        if (IChatWay.initKSTSuc) {
            try {
                actTry()?.apply {
                    KSConfig.closeDialog(this)
                }
            } catch (e: Exception) {
            }
        }
    }

}
