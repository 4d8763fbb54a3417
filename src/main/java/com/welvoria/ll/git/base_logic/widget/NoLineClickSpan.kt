package com.welvoria.ll.git.base_logic.widget

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * A tappable span drawn without underline, keeping the text's own colour.
 */
class NoLineClickSpan(private val onClick: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        onClick.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
