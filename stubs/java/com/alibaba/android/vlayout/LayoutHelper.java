// Stand-in for vlayout (com.alibaba.android.vlayout): how one section of a DelegateAdapter is laid out.
// The stand-in lays sections out on a GridLayoutManager, so a helper only says how many grid spans
// each of its items takes.
package com.alibaba.android.vlayout;

public abstract class LayoutHelper {
    /** The grid span count this helper needs the whole list to be divisible by. */
    public abstract int getSpanRequirement();

    /** Spans taken by the item at position (0-based in the section) of itemCount items. */
    public abstract int getSpanSize(int position, int itemCount, int totalSpans);
}
