package com.welvoria.ll.git.base_logic.pop.base

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.lxj.xpopup.core.DrawerPopupView

/**
 * Drawer popup sliding in from the side, with its layout reached through [binding] (from onCreate
 * on).
 */
abstract class DrawerPopView<VB : ViewDataBinding>(context: Context) : DrawerPopupView(context) {
    val binding: VB by lazy { bindPopupLayout<VB>(this) }
}
