// Stand-in for RWidgetHelper (com.ruffian.library.widget): the helper of RTextView; adds the right-hand
// icon, shown as the TextView's right compound drawable.
package com.ruffian.library.widget.helper;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class RTextViewHelper extends RBaseHelper<TextView> {
    public RTextViewHelper(TextView view) {
        super(view);
    }

    public Drawable getIconNormalRight() {
        return mView.getCompoundDrawablesRelative()[2] != null
                ? mView.getCompoundDrawablesRelative()[2]
                : mView.getCompoundDrawables()[2];
    }

    public void setIconNormalRight(Drawable icon) {
        Drawable[] d = mView.getCompoundDrawables();
        mView.setCompoundDrawablesWithIntrinsicBounds(d[0], d[1], icon, d[3]);
    }
}
