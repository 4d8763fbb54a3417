// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the classic pull-to-refresh header.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsHeader extends InternalClassics<ClassicsHeader> implements RefreshHeader {
    public static String REFRESH_HEADER_PULLING = "下拉可以刷新";
    public static String REFRESH_HEADER_REFRESHING = "正在刷新...";
    public static String REFRESH_HEADER_FINISH = "刷新完成";

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTitleText.setText(REFRESH_HEADER_PULLING);
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        mProgressView.setVisibility(GONE);
        mTitleText.setText(REFRESH_HEADER_FINISH);
        return 0;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        if (newState == RefreshState.Refreshing) {
            mProgressView.setVisibility(VISIBLE);
            mTitleText.setText(REFRESH_HEADER_REFRESHING);
        } else if (newState == RefreshState.None || newState == RefreshState.PullDownToRefresh) {
            mProgressView.setVisibility(GONE);
            mTitleText.setText(REFRESH_HEADER_PULLING);
        }
    }
}
