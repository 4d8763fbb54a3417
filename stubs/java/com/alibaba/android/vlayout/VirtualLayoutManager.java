// Stand-in for vlayout (com.alibaba.android.vlayout): a vertical GridLayoutManager whose span count and
// span sizes come from the LayoutHelpers of the DelegateAdapter built on it.
package com.alibaba.android.vlayout;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class VirtualLayoutManager extends GridLayoutManager {
    public VirtualLayoutManager(Context context) {
        super(context, 1);
    }
}
