/*
 * Shows a centered privacy-policy dialog: a web view loads the configured privacyAgreement URL and
 * a text line links to whichever other agreements are configured. Confirming stores false under
 * isShowPrivacyDialog, starts deferred SDK setup, closes the dialog and reports true to the
 * callback; cancelling stores true, closes it and reports false.
 */
package com.welvoria.git.flutter_merge_tg.pop

import android.content.Context
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import com.binaryfork.spanny.Spanny
import com.welvoria.git.flutter_merge_tg.R
import com.welvoria.git.flutter_merge_tg.databinding.PopPrivacyBinding
import com.welvoria.git.flutter_merge_tg.task.DelayInitTask
import com.welvoria.ll.git.base_logic.config.AppConfig
import com.welvoria.ll.git.base_logic.ext.onClick
import com.welvoria.ll.git.base_logic.feature.lib_flutter.FlutterApi
import com.welvoria.ll.git.base_logic.pop.base.CenterPopView
import com.welvoria.ll.git.base_logic.pop.base.PopUtils
import com.welvoria.ll.git.base_logic.utils.AppBaseUtils
import com.welvoria.ll.git.base_logic.utils.SPUtils
import com.welvoria.ll.git.base_logic.widget.NoLineClickSpan
import com.welvoria.ll.git.mvvm.extras.getRColor

/**
 * The callback defaults to a no-op, so callers that need no result can omit it.
 */
class PrivacyPop(context: Context,private val call:(Boolean)->Unit={}): CenterPopView<PopPrivacyBinding>(context) {
    override fun getImplLayoutId(): Int = R.layout.pop_privacy

    override fun onCreate() {
        binding.tvTitle.text= if(AppConfig.isHJJY) "华金教育隐私政策协议"else "隐私政策协议"
        val privacyAgreement= AppBaseUtils.getAppConfig("privacyAgreement")
        // When no privacyAgreement config exists, the web view is left empty.
        privacyAgreement?.let { binding.webView.loadUrl(it.configValue) }
        val registerRights= AppBaseUtils.getAppConfig("registerRights")
        val licenseAgreement= AppBaseUtils.getAppConfig("licenseAgreement")
        val personalInfoCollection= AppBaseUtils.getAppConfig("personalInfoCollection")
        // The theme color is resolved once and used as the foreground of every link span.
        getRColor(com.welvoria.ll.git.mvvm.R.color.theme,context).let {
            // Without LinkMovementMethod the clickable spans would not respond to taps.
            binding.tvSpanny.movementMethod=LinkMovementMethod.getInstance()
            binding.tvSpanny.text=Spanny("关于你个人信息更加详细的内容，详情见").run {
               // A "、" goes after a link only when a later link follows, so there is never a
               // trailing separator. With only registerRights and personalInfoCollection present, the text
               // reads "《用户注册协议》、《个人信息收集清单》".
               if (registerRights!=null) {
                   this.append("《用户注册协议》",ForegroundColorSpan(it),NoLineClickSpan{FlutterApi.jumpProtocal("registerRights")})
                   if (licenseAgreement!=null||personalInfoCollection!=null) this.append("、")
               }
               if (licenseAgreement!=null) {
                   this.append("《软件许可协议》",ForegroundColorSpan(it),NoLineClickSpan{FlutterApi.jumpProtocal("licenseAgreement")})
                   if (personalInfoCollection!=null) this.append("、")
               }
               if (personalInfoCollection!=null) {
                   this.append("《个人信息收集清单》",ForegroundColorSpan(it),NoLineClickSpan{FlutterApi.jumpProtocal("personalInfoCollection")})
               }
                // This closing sentence is always appended; with none of the three configs
                // present, the text is only the two fixed sentences.
                this.append("，请您认真阅读并充分理解。我们会不断完善技术和安全管理，保护您的个人信息。")
            }
        }
        binding.tvConfirm.onClick {
            SPUtils.putBoolean("isShowPrivacyDialog",false)
            // SDK setup runs only on acceptance, and it runs before the dialog closes and the
            // callback fires.
            DelayInitTask.initSdk()
            dismiss()
            call(true)
        }
        binding.tvCancel.setOnClickListener {
            SPUtils.putBoolean("isShowPrivacyDialog",true)
            dismiss()
            call(false)
        }
    }

    // Caps the dialog width at the value PopUtils computes for this context.
    override fun getMaxWidth(): Int = PopUtils.getMaxWidth(context)
}
