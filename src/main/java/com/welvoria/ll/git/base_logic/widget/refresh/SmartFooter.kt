package com.welvoria.ll.git.base_logic.widget.refresh

import android.content.Context
import android.util.AttributeSet
import com.scwang.smartrefresh.layout.footer.ClassicsFooter

/**
 * The app's load-more footer (the classic footer; its no-more text is the app's wording).
 */
class SmartFooter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ClassicsFooter(context, attrs)
