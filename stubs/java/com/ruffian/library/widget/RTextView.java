// Stand-in for RWidgetHelper (com.ruffian.library.widget): a TextView whose background and icons are
// set through getHelper().
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ruffian.library.widget.helper.RTextViewHelper;

public class RTextView extends TextView {
    private final RTextViewHelper mHelper;

    public RTextView(Context context) {
        this(context, null);
    }

    public RTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The helper ignores attrs, so the library's XML colour and icon attributes are not read
        // here.
        mHelper = new RTextViewHelper(this);
    }

    public RTextViewHelper getHelper() {
        return mHelper;
    }
}
