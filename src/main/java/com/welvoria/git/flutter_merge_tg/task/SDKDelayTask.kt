/*
 * A delayed startup task that initialises third-party SDKs in a fixed order: Umeng analytics, the
 * KST chat SDK, and then WeChat pay. All keys and ids come from AppConfig.app. The KST init
 * reports back through a listener, and on success it sets the shared IChatWay.initKSTSuc flag. An
 * exception from any step leaves this method, so the later steps are skipped.
 */
package com.welvoria.git.flutter_merge_tg.task

import cn.kuaishang.kssdk.KSConfig
import cn.kuaishang.listener.KsInitListener
import com.welvoria.git.flutter_merge_tg.utils.chat.IChatWay
import com.welvoria.git.ll.pay.initWxPay
import com.welvoria.ll.git.base_logic.app_task.ISimpleDelayTask
import com.welvoria.ll.git.base_logic.config.AppConfig
import com.welvoria.ll.git.core.App
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

/**
 * Desc:SDKDelayTask
 * 1. 友盟统计
 * 2. 美洽
 * 3. 快商通
 * 4. 微信支付
 */
class SDKDelayTask : ISimpleDelayTask {
    override fun doTask() {
        initUM()
        initMeiQia()
        initKST()
        // WeChat pay is set up last, with the configured wxAppId.
        App.instance.initWxPay(AppConfig.app.wxAppId)
    }


    /**
     * 初始化友盟统计
     */
    private fun initUM() {
        // Registers Umeng with the phone device type and the configured key, then sets the normal
        // analytics scenario.
        UMConfigure.init(App.instance, UMConfigure.DEVICE_TYPE_PHONE, AppConfig.app.UMKey)
        MobclickAgent.setScenarioType(App.instance, MobclickAgent.EScenarioType.E_UM_NORMAL)
    }

    /**
     * 美洽
     */
    private fun initMeiQia() {
    }


    /**
     * 初始化快商通
     */
    private fun initKST() {
        // KST init is skipped when KSTKey is null; only a successful init switches chat on.
        AppConfig.app.KSTKey?.let { key ->
            KSConfig.init(App.instance, key, AppConfig.app.KSTCompId, object : KsInitListener {
                override fun onSuccess() {
                    IChatWay.initKSTSuc = true
                }

                override fun onError(code: Int, msg: String?) {
                }
            })
        }
    }

}
