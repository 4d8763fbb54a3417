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
 * Shows the privacy text and reports the choice to call: true on confirm, false on cancel. The
 * default call does nothing.
 */
class PrivacyPop(context: Context,private val call:(Boolean)->Unit={}): CenterPopView<PopPrivacyBinding>(context) {
    override fun getImplLayoutId(): Int = R.layout.pop_privacy

    override fun onCreate() {
        binding.tvTitle.text= if(AppConfig.isHJJY) "华金教育隐私政策协议"else "隐私政策协议"
        val bean= AppBaseUtils.getAppConfig("privacyAgreement")
        // The web view loads only when the privacyAgreement config exists.
        bean?.let { binding.webView.loadUrl(it.configValue) }
        val bean1= AppBaseUtils.getAppConfig("registerRights")
        val bean2= AppBaseUtils.getAppConfig("licenseAgreement")
        val bean3= AppBaseUtils.getAppConfig("personalInfoCollection")
        getRColor(com.welvoria.ll.git.mvvm.R.color.theme,context).let {
            // Without LinkMovementMethod, the NoLineClickSpan links would not receive taps.
            binding.tvSpanny.movementMethod=LinkMovementMethod.getInstance()
            binding.tvSpanny.text=Spanny("关于你个人信息更加详细的内容，详情见").run {
               // A "、" goes after a link only when a later link follows, so there is never a
               // trailing separator. With only bean1 and bean3 present, the text reads
               // "《用户注册协议》、《个人信息收集清单》".
               if (bean1!=null) {
                   this.append("《用户注册协议》",ForegroundColorSpan(it),NoLineClickSpan{FlutterApi.jumpProtocal("registerRights")})
                   if (bean2!=null||bean3!=null) this.append("、")
               }
               if (bean2!=null) {
                   this.append("《软件许可协议》",ForegroundColorSpan(it),NoLineClickSpan{FlutterApi.jumpProtocal("licenseAgreement")})
                   if (bean3!=null) this.append("、")
               }
               if (bean3!=null) {
                   this.append("《个人信息收集清单》",ForegroundColorSpan(it),NoLineClickSpan{FlutterApi.jumpProtocal("personalInfoCollection")})
               }
                this.append("，请您认真阅读并充分理解。我们会不断完善技术和安全管理，保护您的个人信息。")
            }
        }
        binding.tvConfirm.onClick {
            // The flag is stored as false before the SDK init and before call runs.
            SPUtils.putBoolean("isShowPrivacyDialog",false)
            DelayInitTask.initSdk()
            dismiss()
            call(true)
        }
        binding.tvCancel.setOnClickListener {
            // Cancel stores the flag as true.
            SPUtils.putBoolean("isShowPrivacyDialog",true)
            dismiss()
            call(false)
        }
    }

    override fun getMaxWidth(): Int = PopUtils.getMaxWidth(context)
}
