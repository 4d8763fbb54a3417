package com.welvoria.ll.git.base_logic.widget.refresh

import android.content.Context
import android.util.AttributeSet
import com.scwang.smartrefresh.layout.header.ClassicsHeader

/**
 * The app's pull-to-refresh header: the classic header with its arrow and text drawn small.
 */
class MyRefreshHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ClassicsHeader(context, attrs) {
    init {
        setDrawableSize(18f)
    }
}
