// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): what a header or footer view
// offers the layout. Only getView is required; the rest have do-nothing defaults.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshInternal {
    View getView();

    default SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    default void setPrimaryColors(int... colors) {
    }

    /** Called when a refresh (or load) starts. */
    default void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    /** Called when it ends; returns how long (ms) the finished state stays shown. */
    default int onFinish(RefreshLayout refreshLayout, boolean success) {
        return 0;
    }

    default void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }
}
