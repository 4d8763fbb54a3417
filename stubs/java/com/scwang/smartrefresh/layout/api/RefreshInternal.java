// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): what a header or footer view
// offers the layout.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshInternal {
    View getView();

    void setPrimaryColors(int... colors);
}
