// Stand-in for the Aliyun player SDK (com.aliyun.player.nativeclass.PlayerConfig): the settings the project
// writes. The stand-in player honours mDisableVideo (audio only) and mMaxBufferDuration (buffered position).
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public boolean mDisableVideo = false;
    public int mNetworkTimeout = 15000;
    public int mNetworkRetryCount = 2;
    public int mMaxDelayTime = 5000;
    public int mMaxBufferDuration = 50000;
    public int mHighBufferDuration = 3000;
    public int mStartBufferDuration = 500;
}
