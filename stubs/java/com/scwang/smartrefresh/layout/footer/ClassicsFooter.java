// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the classic load-more footer.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsFooter extends InternalClassics<ClassicsFooter> implements RefreshFooter {
    public static String REFRESH_FOOTER_PULLING = "上拉加载更多";
    public static String REFRESH_FOOTER_LOADING = "正在加载...";
    public static String REFRESH_FOOTER_FINISH = "加载完成";
    public static String REFRESH_FOOTER_NOTHING = "没有更多数据了";

    protected boolean mNoMoreData = false;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTitleText.setText(REFRESH_FOOTER_PULLING);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        mProgressView.setVisibility(GONE);
        mTitleText.setText(noMoreData ? REFRESH_FOOTER_NOTHING : REFRESH_FOOTER_PULLING);
        return true;
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        mProgressView.setVisibility(GONE);
        if (!mNoMoreData) {
            mTitleText.setText(REFRESH_FOOTER_FINISH);
        }
        return 0;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        if (mNoMoreData) {
            return;
        }
        if (newState == RefreshState.Loading) {
            mProgressView.setVisibility(VISIBLE);
            mTitleText.setText(REFRESH_FOOTER_LOADING);
        } else if (newState == RefreshState.None || newState == RefreshState.PullUpToLoad) {
            mProgressView.setVisibility(GONE);
            mTitleText.setText(REFRESH_FOOTER_PULLING);
        }
    }
}
