// Stand-in for XPopup (com.lxj.xpopup): a drawer popup along the left edge of the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams containerLayoutParams() {
        return new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START);
    }
}
