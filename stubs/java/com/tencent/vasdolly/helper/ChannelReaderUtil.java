// Stand-in for VasDolly (com.tencent.vasdolly.helper): reads the channel that the packaging tool writes
// into a release APK. This build writes none into its APK, so there is never a channel: null.
package com.tencent.vasdolly.helper;

import android.content.Context;

public final class ChannelReaderUtil {
    private ChannelReaderUtil() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
