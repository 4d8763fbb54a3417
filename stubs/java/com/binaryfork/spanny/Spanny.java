// Stand-in for Spanny (com.binaryfork.spanny): a SpannableStringBuilder that appends text with spans.
package com.binaryfork.spanny;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

public class Spanny extends SpannableStringBuilder {
    public Spanny() {
        super("");
    }

    public Spanny(CharSequence text) {
        super(text);
    }

    /** Appends text and puts each span over it. */
    public Spanny append(CharSequence text, Object... spans) {
        int start = length();
        super.append(text);
        for (Object span : spans) {
            setSpan(span, start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    @Override
    public Spanny append(CharSequence text) {
        super.append(text);
        return this;
    }
}
