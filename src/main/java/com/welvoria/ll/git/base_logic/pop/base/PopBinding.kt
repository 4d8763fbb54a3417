package com.welvoria.ll.git.base_logic.pop.base

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Binds the layout a popup inflated: its root is the view that carries the data binding tag
 * "layout/<name>_0".
 */
internal fun <VB : ViewDataBinding> bindPopupLayout(popup: View): VB {
    val root = findLayoutRoot(popup)
        ?: throw IllegalStateException("${popup.javaClass.simpleName}: no data-binding layout inflated yet")
    return DataBindingUtil.getBinding<VB>(root) ?: DataBindingUtil.bind<VB>(root)!!
}

private fun findLayoutRoot(view: View): View? {
    val tag = view.tag
    if (tag is String && tag.startsWith("layout/")) return view
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            findLayoutRoot(view.getChildAt(i))?.let { return it }
        }
    }
    return null
}
