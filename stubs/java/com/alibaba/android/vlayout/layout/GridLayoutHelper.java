// Stand-in for vlayout (com.alibaba.android.vlayout): spanCount items per row; with auto-expand the
// items of an incomplete last row share its whole width.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class GridLayoutHelper extends LayoutHelper {
    private final int spanCount;
    private boolean autoExpand = true;

    public GridLayoutHelper(int spanCount) {
        // vlayout throws IllegalArgumentException for a span count below 1, whereas this stub
        // raises it to 1.
        this.spanCount = Math.max(1, spanCount);
    }

    public void setAutoExpand(boolean isAutoExpand) {
        this.autoExpand = isAutoExpand;
    }

    public int getSpanCount() {
        return spanCount;
    }

    @Override
    public int getSpanRequirement() {
        if (!autoExpand) {
            return spanCount;
        }
        int lcm = 1;
        for (int k = 2; k <= spanCount; k++) {
            lcm = lcm(lcm, k);
        }
        return lcm;
    }

    @Override
    public int getSpanSize(int position, int itemCount, int totalSpans) {
        int lastRowStart = itemCount - itemCount % spanCount;
        if (autoExpand && itemCount % spanCount != 0 && position >= lastRowStart) {
            return totalSpans / (itemCount - lastRowStart);
        }
        return totalSpans / spanCount;
    }

    static int lcm(int a, int b) {
        int x = a, y = b;
        while (y != 0) {
            int t = x % y;
            x = y;
            y = t;
        }
        return a / x * b;
    }
}
