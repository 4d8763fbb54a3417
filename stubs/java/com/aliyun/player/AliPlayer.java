// Stand-in for the Aliyun player SDK (com.aliyun.player.AliPlayer): the VOD player, an IPlayer that takes a
// URL source or a VidSts (STS-authorised video id) source.
package com.aliyun.player;

import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;

public interface AliPlayer extends IPlayer {
    void setDataSource(UrlSource source);
    void setDataSource(VidSts source);
}
