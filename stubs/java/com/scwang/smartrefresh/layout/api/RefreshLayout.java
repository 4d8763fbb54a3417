// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the layout's public face.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    ViewGroup getLayout();

    RefreshLayout setReboundDuration(int duration);

    RefreshLayout setPrimaryColorsId(int... primaryColorId);

    RefreshLayout setPrimaryColors(int... primaryColors);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    boolean autoRefresh();

    boolean autoLoadMore();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshState getState();
}
