/*
 * Lets a host expose its current loading popup and close it on the main thread, ignoring any
 * exception thrown while closing.
 */
package com.welvoria.ll.git.base_logic

import com.lxj.xpopup.core.BasePopupView
import com.welvoria.ll.git.base_logic.ext.onMainThread

interface IActivity {

    fun cancelProgressDialog() {
        try {
            onMainThread {
                loadingDialog?.dismiss()
                loadingDialog?.destroy()
            }
        } catch (_: Exception) {
        }
    }

    var loadingDialog: BasePopupView?
}
