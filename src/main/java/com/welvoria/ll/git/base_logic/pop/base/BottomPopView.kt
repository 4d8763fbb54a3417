package com.welvoria.ll.git.base_logic.pop.base

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.lxj.xpopup.core.BottomPopupView

/**
 * Popup sliding up from the bottom, with its layout reached through [binding] (from onCreate on).
 */
abstract class BottomPopView<VB : ViewDataBinding>(context: Context) : BottomPopupView(context) {
    val binding: VB by lazy { bindPopupLayout<VB>(this) }
}
