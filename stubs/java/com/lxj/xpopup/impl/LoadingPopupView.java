// Stand-in for XPopup (com.lxj.xpopup): the loading popup of XPopup.Builder.asLoading, a spinner with an
// optional title under it.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    private CharSequence title;
    private TextView titleView;

    public LoadingPopupView(@NonNull Context context) {
        super(context);
        popupInfo.hasShadowBg = false;
    }

    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    public CharSequence getTitle() {
        return title;
    }

    @Override
    protected View onCreateImplView(ViewGroup parent) {
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        // The spinner and title are built in code with fixed colours, while XPopup inflates its
        // own loading layout.
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC333333);
        bg.setCornerRadius(8 * density);
        box.setBackground(bg);
        box.addView(new ProgressBar(context));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setPadding(0, (int) (10 * density), 0, 0);
        box.addView(titleView);
        setTitle(title);
        return box;
    }
}
