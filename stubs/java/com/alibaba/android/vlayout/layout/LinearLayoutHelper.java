// Stand-in for vlayout (com.alibaba.android.vlayout): one item per row.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class LinearLayoutHelper extends LayoutHelper {
    public LinearLayoutHelper() {
    }

    @Override
    public int getSpanRequirement() {
        return 1;
    }

    @Override
    public int getSpanSize(int position, int itemCount, int totalSpans) {
        return totalSpans;
    }
}
