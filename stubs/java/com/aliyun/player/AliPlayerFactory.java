// Stand-in for the Aliyun player SDK (com.aliyun.player.AliPlayerFactory). There is no media engine here:
// the player it creates reads and decodes nothing and contacts no host. It checks its source, reports
// prepared / video size / rendering start, advances its position from the looper clock while started
// (scaled by the speed), reports positions and buffering through OnInfoListener, loops or completes at
// the end, and reports an error for an empty or incomplete source.
package com.aliyun.player;

import android.content.Context;

public final class AliPlayerFactory {
    /** Length, in ms, that the stand-in player reports for every source (no media is read to learn it). */
    public static long standInDurationMs = 60_000L;
    /** Frame size the stand-in player reports for a source played with video (music mode reports 0 x 0). */
    public static int standInVideoWidth = 1280;
    public static int standInVideoHeight = 720;

    private AliPlayerFactory() {}

    public static AliPlayer createAliPlayer(Context context) {
        return new StandInAliPlayer(context);
    }
}
