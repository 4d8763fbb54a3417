// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the classic pull-to-refresh header.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsHeader extends InternalClassics<ClassicsHeader> implements RefreshHeader {
    public static String REFRESH_HEADER_PULLING = "下拉可以刷新";

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTitleText.setText(REFRESH_HEADER_PULLING);
    }
}
