// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the classic load-more footer.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsFooter extends InternalClassics<ClassicsFooter> implements RefreshFooter {
    public static String REFRESH_FOOTER_PULLING = "上拉加载更多";

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTitleText.setText(REFRESH_FOOTER_PULLING);
    }
}
