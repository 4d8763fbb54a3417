// Stand-in for the Aliyun player SDK (com.aliyun.player.nativeclass.TrackInfo): a stream track of a source;
// the project only holds it.
package com.aliyun.player.nativeclass;

public class TrackInfo {
}
