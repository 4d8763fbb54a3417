// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the layout's public face.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout setReboundDuration(int duration);

    RefreshLayout setPrimaryColorsId(int... primaryColorId);
}
