// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): a vertical container that shows
// its content between the default header (top) and footer (bottom) built by the static creators. There
// is no drag gesture here: autoRefresh()/autoLoadMore() start a refresh or load and tell the listener,
// and finishRefresh()/finishLoadMore() end it.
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
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private RefreshHeader header;
    private RefreshFooter footer;
    private int reboundDuration = 300;
    private int[] primaryColors;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean noMoreData;
    private RefreshState state = RefreshState.None;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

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
        ensureHeaderAndFooter();
    }

    private void ensureHeaderAndFooter() {
        if (header == null && sHeaderCreator != null) {
            header = sHeaderCreator.createRefreshHeader(getContext(), this);
            View v = header.getView();
            v.setVisibility(GONE);
            addView(v, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (primaryColors != null) {
                header.setPrimaryColors(primaryColors);
            }
        }
        if (footer == null && sFooterCreator != null) {
            footer = sFooterCreator.createRefreshFooter(getContext(), this);
            View v = footer.getView();
            v.setVisibility(GONE);
            addView(v, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (primaryColors != null) {
                footer.setPrimaryColors(primaryColors);
            }
        }
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    public int getReboundDuration() {
        return reboundDuration;
    }

    @Override
    public RefreshLayout setReboundDuration(int duration) {
        reboundDuration = duration;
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

    @Override
    public RefreshLayout setPrimaryColors(int... colors) {
        primaryColors = colors;
        if (header != null) {
            header.setPrimaryColors(colors);
        }
        if (footer != null) {
            footer.setPrimaryColors(colors);
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || listener != null;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || state != RefreshState.None) {
            return false;
        }
        ensureHeaderAndFooter();
        moveTo(RefreshState.Refreshing, header);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!enableLoadMore || noMoreData || state != RefreshState.None) {
            return false;
        }
        ensureHeaderAndFooter();
        moveTo(RefreshState.Loading, footer);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) {
            if (header != null) {
                header.onFinish(this, true);
            }
            moveTo(RefreshState.None, header);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) {
            if (footer != null) {
                footer.onFinish(this, true);
            }
            moveTo(RefreshState.None, footer);
        }
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer != null) {
            footer.setNoMoreData(noMoreData);
        }
        return this;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    private void moveTo(RefreshState newState, com.scwang.smartrefresh.layout.api.RefreshInternal part) {
        RefreshState old = state;
        state = newState;
        if (part != null) {
            part.getView().setVisibility(newState == RefreshState.None ? GONE : VISIBLE);
            if (newState != RefreshState.None) {
                part.onStartAnimator(this, part.getView().getHeight(), 0);
            }
            part.onStateChanged(this, old, newState);
        }
    }
}
