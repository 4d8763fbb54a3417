// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): a load-more footer.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /** Shows or hides the "no more data" state; true if the footer supports it. */
    default boolean setNoMoreData(boolean noMoreData) {
        return false;
    }
}
