// Stand-in for RWidgetHelper (com.ruffian.library.widget): a LinearLayout whose background is set
// through getHelper().
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RLinearLayout extends LinearLayout {
    private final RBaseHelper<LinearLayout> mHelper;

    public RLinearLayout(Context context) {
        this(context, null);
    }

    public RLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The helper is not given attrs, so the library's XML background attributes have no effect
        // here.
        mHelper = new RBaseHelper<>(this);
    }

    public RBaseHelper<LinearLayout> getHelper() {
        return mHelper;
    }
}
