// Stand-in for the Aliyun player SDK (com.aliyun.player.nativeclass.CacheConfig): local cache settings
// (the stand-in player downloads nothing, so it only keeps them).
package com.aliyun.player.nativeclass;

public class CacheConfig {
    public boolean mEnable = false;
    public int mMaxDurationS = 0;
    public String mDir;
    public int mMaxSizeMB = 0;
}
