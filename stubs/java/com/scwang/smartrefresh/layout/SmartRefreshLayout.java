// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): a vertical container that puts
// the default header (top) and footer (bottom) built by the static creators around its content, hidden
// as the real layout keeps them until a drag. There is no drag gesture here, so nothing refreshes.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private RefreshHeader header;
    private RefreshFooter footer;
    private int[] primaryColors;

    /**
     * Only the XML constructor exists, and the library's srl attributes in attrs are not read.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (sHeaderCreator != null) {
            header = sHeaderCreator.createRefreshHeader(getContext(), this);
            View v = header.getView();
            v.setVisibility(GONE);
            addView(v, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (sFooterCreator != null) {
            footer = sFooterCreator.createRefreshFooter(getContext(), this);
            View v = footer.getView();
            v.setVisibility(GONE);
            addView(v, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (primaryColors != null) {
            setPrimaryColors(primaryColors);
        }
    }

    @Override
    public RefreshLayout setReboundDuration(int duration) {
        // nothing is dragged here, so nothing rebounds
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        int[] colors = new int[primaryColorId.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        return setPrimaryColors(colors);
    }

    /**
     * Private here, whereas the library's layout exposes setPrimaryColors publicly; colours set
     * before inflation are kept and given to the header and footer once onFinishInflate creates
     * them.
     */
    private RefreshLayout setPrimaryColors(int... colors) {
        primaryColors = colors;
        if (header != null) {
            header.setPrimaryColors(colors);
        }
        if (footer != null) {
            footer.setPrimaryColors(colors);
        }
        return this;
    }
}
