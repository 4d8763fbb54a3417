/*
 * Shows a centred dialog whose title, content and cancel button appear only when given. It reports
 * the choice through call, with true for confirm and false for cancel, and both buttons dismiss
 * the dialog before the callback runs.
 */
package com.welvoria.ll.git.base_logic.pop

import android.content.Context

import androidx.core.view.isGone
import com.welvoria.ll.git.base_logic.MApp
import com.welvoria.ll.git.base_logic.R
import com.welvoria.ll.git.base_logic.config.AppConfig
import com.welvoria.ll.git.base_logic.databinding.PopTipBinding
import com.welvoria.ll.git.base_logic.ext.isEmpty
import com.welvoria.ll.git.base_logic.pop.base.CenterPopView
import com.welvoria.ll.git.base_logic.pop.base.PopUtils
import com.welvoria.ll.git.core.ClickUtils

class TipPop(
    context: Context,
        private val title: String? = null,
        private val content: String? = null,
        private val cancelName: String? = null,
        private val confirmName: String = "确定",
        private val call: (Boolean) -> Unit = {}
    ) : CenterPopView<PopTipBinding>(context) {

        override fun getImplLayoutId() = R.layout.pop_tip

        override fun getMaxWidth() = PopUtils.getMaxWidth(context)

        override fun onCreate() {

            // A view whose text isEmpty reports as empty is hidden. When the cancel button is
            // hidden this way, the dialog cannot produce a false result.
            binding.tvTitle.isGone = isEmpty(title)
            binding.tvContent.isGone = isEmpty(content)
            binding.tvCancel.isGone = isEmpty(cancelName)
            // Null values leave the layout's own text in place.
            title?.let {
                binding.tvTitle.text = title
            }
            content?.let {
                binding.tvContent.text = content
            }
            cancelName?.let {
                binding.tvCancel.text = cancelName
            }
            binding.tvConfirm.text = confirmName
            // The theme colour is applied to confirm except when AppConfig.isHJJY is true.
            if (!AppConfig.isHJJY) binding.tvConfirm.helper.setBackgroundColorNormal(
                MApp.themeColor
            )
            binding.tvConfirm.setOnClickListener {
                // Only confirm filters rapid repeat taps. A tap that ClickUtils judges too fast
                // neither dismisses the dialog nor calls back.
                if (ClickUtils.isFastClick()) return@setOnClickListener
                dismiss()
                call.invoke(true)
            }
            binding.tvCancel.setOnClickListener {
                dismiss()
                call.invoke(false)
            }

        }

    }
