/*
 * Runs a one-key phone-number login through PhoneNumberAuthHelper. goLogin stores the caller's
 * callback, sets the SDK key, styles the authorization page from OneKeyUIConfig and requests a
 * login token with a 5000 ms timeout. The SDK answers through one shared TokenResultListener,
 * which parses each JSON result into TokenRet and passes page-opened, token and failure events to
 * the stored callBack. All state lives in the companion object, so only one callback and one
 * helper are held at a time, and a later goLogin replaces the earlier callback. quitLoginPage acts
 * on the helper kept by the last goLogin that passed the environment check.
 */
package com.welvoria.ll.git.onekey

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.google.gson.Gson
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import com.welvoria.git.onekeylogin.R

class OneKeyUtil {

    companion object {

        /**
         * Created on first use and shared by every token result parse.
         */
        private val gson by lazy { Gson() }

        /**
         * Written by goLogin and read by the listener for every result, so a newer goLogin
         * redirects events that belong to an earlier request.
         */
        var callBack: OneKeyLoginCallBack? = null
        private const val SERVICE_TYPE_AUTH = 1//仅获取token，用于gateway鉴权校验，通常用于阿里云服务端接口
        private const val SERVICE_TYPE_LOGIN = 2
        /**
         * Assigned only after the environment check in goLogin succeeds, so quitLoginPage does
         * nothing before then.
         */
        private var mAlicomAuthHelper: PhoneNumberAuthHelper? = null
        /**
         * The same listener instance is handed to every getInstance call, so results from each
         * login request arrive in these handlers.
         */
        private val mTokenListener: TokenResultListener by lazy {
            object : TokenResultListener {
                /**
                 * On a parse error this returns null and reports the generic failure text to the
                 * callback, so callers only need to stop.
                 */
                private fun getTokenRet(ret: String): TokenRet? {
                    return try {
                        gson.fromJson(ret, TokenRet::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }.also { if (it == null) callBack?.onAliSdkFailedReason("一键登录失败") }
                }

                /**
                 * 获取token成功回调
                 */
                override fun onTokenSuccess(ret: String) {
                    //发起认证（加载授权页）成功
                    if (ret.contains("600001")) {
                        // Tested on the raw text rather than the parsed code, so any result
                        // containing this digit sequence counts as the page opening; the same
                        // result is still parsed below.
                        callBack?.callUpAuthorizationPageSucceed()
                    }
                    //授权页后认证的回调
                    val tokenRet = getTokenRet(ret)
                    // Only a 600000 code delivers a token, so a page-opened result reaches this
                    // line without a token callback.
                    if (tokenRet != null && "600000" == tokenRet.code) callBack?.onGetAliTokenSucceed(tokenRet.token)
                }

                override fun onTokenFailed(ret: String) {
                    // An unparseable failure has already been reported by getTokenRet, so this
                    // returns without closing the page.
                    val tokenRet = getTokenRet(ret) ?: return
                    // Each listed code gets its own message and returns early, so the generic
                    // report after the when block is not sent as well.
                    when (tokenRet.code) {
                        "600007" -> {
                            callBack?.onAliSdkFailedReason("未检测到sim卡")
                            quitLoginPage()
                            return
                        }
                        "600008" -> {
                            callBack?.onAliSdkFailedReason("请打开数据流量开关")
                            quitLoginPage()
                            return
                        }
                        "600015" -> {
                            callBack?.onAliSdkFailedReason("请求超时")
                            quitLoginPage()
                            return
                        }
                        "700000" -> {
                            callBack?.onAliSdkFailedReason("")
                            quitLoginPage()
                            return
                        }
                        else -> {}
                    }
                    // Unlisted codes use the SDK's own msg, or the generic text when msg is null,
                    // and then close the page like the listed ones.
                    callBack?.onAliSdkFailedReason(tokenRet.msg ?: "一键登录失败")
                    quitLoginPage()
                }
            }
        }

        fun goLogin(
            context: Context,
            sdkKey: String,
            registerPrivacyUrl: String?,
            privacyPrivacyUrl: String?,
            uiConfig: OneKeyUIConfig,
            call: OneKeyLoginCallBack?
        ) {
            // Stored first because the shared listener reads callBack for every result this
            // request produces.
            callBack = call
            PhoneNumberAuthHelper.getInstance(context, mTokenListener).also {
                it.setAuthSDKInfo(sdkKey)
                it.checkEnvAvailable(SERVICE_TYPE_LOGIN)
                // When this check fails the function returns without opening the page or keeping
                // the helper, and the callback is not notified.
                if (it.checkEnvAvailable()) {
                    //自定义授权页
                    configLoginTokenLand(it, context, registerPrivacyUrl, privacyPrivacyUrl, uiConfig)
                    // The page layout and UI config must already be registered here, since this
                    // call opens the page that uses them.
                    it.getLoginToken(context, 5000)
                } else {
                    return
                }
                mAlicomAuthHelper = it
            }
        }

        /**
         * 退出自定义授权登录页
         */
        fun quitLoginPage() {
            // Both calls are skipped when no helper has been kept yet.
            mAlicomAuthHelper?.hideLoginLoading()
            mAlicomAuthHelper?.quitLoginPage()
        }


        /**
         * 认证页面配置
         */
        private fun configLoginTokenLand(
            authHelper: PhoneNumberAuthHelper,
            context: Context,
            registerPrivacyUrl: String?,
            privacyPrivacyUrl: String?,
            uiConfig: OneKeyUIConfig,
        ) {
            // Clears layouts and views registered by an earlier call, so the page carries only
            // this call's configuration.
            authHelper.removeAuthRegisterXmlConfig()
            authHelper.removeAuthRegisterViewConfig()
            //自定义授权页的控件添加
            authHelper.addAuthRegisterXmlConfig(
                AuthRegisterXmlConfig.Builder()
                    .setLayout(uiConfig.layoutId, object : AbstractPnsViewDelegate() {
                        // Runs when the SDK inflates uiConfig.layoutId, so that layout has to
                        // contain a view ivBack and an ImageView ivLogo.
                        override fun onViewCreated(view: View) {
                            findViewById(R.id.ivBack).setOnClickListener {
                                // Closes the page through the same helper the layout was
                                // registered on.
                                authHelper.quitLoginPage()
                            }
                            (findViewById(R.id.ivLogo) as ImageView).setImageResource(uiConfig.launcherIcon)
                        }
                    }).build()
            )

            // Null URLs become empty links for the two agreement entries; in the builder below
            // sizes are dp, the number field sits 300 and the login button 373 from the top bar,
            // 73 apart, and the checkbox starts unticked.
            val startStr = registerPrivacyUrl ?: ""
            val endStr = privacyPrivacyUrl ?: ""
            //控件UI属性设置
            authHelper.setAuthUIConfig(
                AuthUIConfig.Builder()
                    .setStatusBarHidden(false)//是否设置状态栏隐藏。true，隐藏。false,显示
                    .setStatusBarColor(uiConfig.statusColor)//状态栏颜色
                    .setSwitchAccHidden(true)//是否隐藏切换账号
                    .setSloganHidden(true)//是否隐藏slogan
                    .setCheckboxHidden(false)//是否隐藏checkBox
                    .setLogoHidden(true)
                    .setNumFieldOffsetY(300)
                    .setNumberSizeDp(22)//号码栏字体大小
                    .setNumberColor(uiConfig.numberColor)//号码栏字体颜色
                    .setLogBtnOffsetY(373)//设置登录按钮与标题栏顶部的偏移量（竖屏），单位 dp
                    .setLogBtnBackgroundPath("onekey_login_btn")
                    .setLogBtnMarginLeftAndRight(38)
                    .setLogBtnWidth(297)
                    .setLogBtnHeight(45)
                    .setLogBtnTextSize(16)
                    .setLogBtnTextColor(uiConfig.logBtnTextColor)
                    .setUncheckedImgPath("onekey_cb_n")
                    .setCheckedImgPath("onekey_cb_p")
                    .setPrivacyOffsetY_B(38)//协议栏相对屏幕下边缘y偏移，单位dp（仅竖屏）
                    .setPrivacyTextSize(12)
                    .setPrivacyMargin(39)
                    .setAppPrivacyOne("《用户注册协议》", startStr)
                    .setAppPrivacyTwo("《隐私保护协议》", endStr)
                    .setAppPrivacyColor(uiConfig.privacyColors.first, uiConfig.privacyColors.second)//隐私条款颜色，first 普通文字颜色，second 协议文字颜色
                    .setPrivacyState(false)//勾选框默认状态
                    .setNavHidden(true)
                    .setLightColor(uiConfig.lightColor)//授权页的明暗模式
                    .setWebViewStatusBarColor(Color.WHITE)//协议详情页状态栏颜色
                    .setWebNavColor(Color.WHITE)//协议详情页导航栏颜色
                    .setWebNavReturnImgPath("ic_onekey_back")//协议详情页返回图片
                    .setWebNavTextColor(Color.parseColor("#333333"))//设置协议详情界面导航条文字颜色
                    .setWebNavTextSizeDp(18)
                    .setAuthPageActIn("in_activity", "in_activity")
                    .setAuthPageActOut("", "out_activity")
                    .setVendorPrivacyPrefix("《")
                    .setVendorPrivacySuffix("》")
                    .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .create()
            )
        }

        private fun getRColor(context: Context, colorId: Int): Int {
            return context.resources.getColor(colorId)
        }
    }

    /**
     * Implemented by the caller of goLogin; each method is invoked only from the shared token
     * listener.
     */
    interface OneKeyLoginCallBack {
        /**
         * 成功获取token
         */
        fun onGetAliTokenSucceed(token: String?)

        /*** 阿里云sdk返回错误信息*/
        fun onAliSdkFailedReason(reason: String?)

        /**
         * 成功调起授权页面
         */
        fun callUpAuthorizationPageSucceed()
    }
}
