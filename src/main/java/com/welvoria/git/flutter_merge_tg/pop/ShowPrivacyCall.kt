/*
 * Receives whether the user accepted the privacy dialog.
 */
package com.welvoria.git.flutter_merge_tg.pop

interface ShowPrivacyCall {
    fun onCall(isOk: Boolean)
}
