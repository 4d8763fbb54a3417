package com.welvoria.ll.git.base_logic.pop.base

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * Centred popup whose layout ([getImplLayoutId]) is reached through its data binding [binding]
 * (available from onCreate on).
 */
abstract class CenterPopView<VB : ViewDataBinding>(context: Context) : CenterPopupView(context) {
    val binding: VB by lazy { bindPopupLayout<VB>(this) }
}
