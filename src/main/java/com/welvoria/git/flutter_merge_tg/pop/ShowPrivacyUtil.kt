/*
 * Shows the privacy dialog from Java or Kotlin, forwarding its result to a ShowPrivacyCall;
 * outside taps and back presses cannot dismiss it.
 */
package com.welvoria.git.flutter_merge_tg.pop

import android.content.Context
import com.lxj.xpopup.XPopup

class ShowPrivacyUtil {
    companion object {
        //显示隐私政策
        @JvmStatic
        fun show(context: Context, call: ShowPrivacyCall) {
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(PrivacyPop(context){isOk->call.onCall(isOk) })
                .show()
        }
    }
}
