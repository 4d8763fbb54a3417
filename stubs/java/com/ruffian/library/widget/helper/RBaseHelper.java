// Stand-in for RWidgetHelper (com.ruffian.library.widget): the helper behind every R* widget. It paints
// the view's background as a GradientDrawable from the colours set here (one colour or a left-to-right
// gradient) with an optional border. The background is only replaced once a setter is called.
package com.ruffian.library.widget.helper;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class RBaseHelper<T extends View> {
    protected final T mView;
    private int backgroundColorNormal;
    private int[] backgroundColorNormalArray;
    private int borderColorNormal;
    private int borderWidthNormal;
    private float cornerRadius;

    public RBaseHelper(T view) {
        mView = view;
        // The border width is fixed at 1dp with no setter; at density 2.75 it rounds to 3px.
        borderWidthNormal = Math.round(view.getResources().getDisplayMetrics().density); // 1dp
    }

    public int getBackgroundColorNormal() {
        return backgroundColorNormal;
    }

    public void setBackgroundColorNormal(int color) {
        backgroundColorNormal = color;
        backgroundColorNormalArray = null;
        applyBackground();
    }

    public int[] getBackgroundColorNormalArray() {
        return backgroundColorNormalArray;
    }

    public void setBackgroundColorNormalArray(int[] colors) {
        backgroundColorNormalArray = colors;
        applyBackground();
    }

    public int getBorderColorNormal() {
        return borderColorNormal;
    }

    public void setBorderColorNormal(int color) {
        borderColorNormal = color;
        applyBackground();
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        applyBackground();
    }

    /**
     * Only the normal state is drawn, with the gradient always left to right; the library's
     * pressed, disabled and selected states are absent.
     */
    private void applyBackground() {
        GradientDrawable drawable = new GradientDrawable();
        if (backgroundColorNormalArray != null && backgroundColorNormalArray.length > 1) {
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            drawable.setColors(backgroundColorNormalArray);
        } else if (backgroundColorNormalArray != null && backgroundColorNormalArray.length == 1) {
            drawable.setColor(backgroundColorNormalArray[0]);
        } else {
            drawable.setColor(backgroundColorNormal);
        }
        if (borderColorNormal != 0) {
            drawable.setStroke(borderWidthNormal, borderColorNormal);
        }
        drawable.setCornerRadius(cornerRadius);
        mView.setBackground(drawable);
    }
}
