// Stand-in for the Aliyun player SDK (com.aliyun.player.IPlayer): the player contract and its listener
// interfaces, as the project's JZMediaAli uses them. The only implementation is AliPlayerFactory's
// device-less player, which decodes nothing and reports states and positions from a clock.
package com.aliyun.player;

import android.graphics.Bitmap;
import android.view.Surface;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;

/**
 * This stub declares only some of the real IPlayer's methods. The real interface has more, stop()
 * among them.
 */
public interface IPlayer {

    enum ScaleMode { SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_TO_FILL }

    interface OnPreparedListener { void onPrepared(); }

    interface OnVideoSizeChangedListener { void onVideoSizeChanged(int width, int height); }

    interface OnCompletionListener { void onCompletion(); }

    interface OnErrorListener { void onError(ErrorInfo errorInfo); }

    interface OnInfoListener { void onInfo(InfoBean infoBean); }

    interface OnSeekCompleteListener { void onSeekComplete(); }

    interface OnRenderingStartListener { void onRenderingStart(); }

    interface OnLoadingStatusListener {
        void onLoadingBegin();
        void onLoadingProgress(int percent, float kbps);
        void onLoadingEnd();
    }

    interface OnSnapShotListener { void onSnapShot(Bitmap bitmap, int width, int height); }

    void prepare();
    void start();
    void pause();
    void seekTo(long position);
    void release();

    void setSurface(Surface surface);
    void surfaceChanged();
    void setSpeed(float speed);
    void setVolume(float volume);

    long getDuration();
    int getVideoRotation();
    int getVideoWidth();
    int getVideoHeight();

    PlayerConfig getConfig();
    void setConfig(PlayerConfig config);
    void setTraceId(String traceId);
    void setCacheConfig(CacheConfig cacheConfig);
    boolean isLoop();
    void setLoop(boolean loop);
    ScaleMode getScaleMode();
    void setScaleMode(ScaleMode mode);

    void snapshot();
    void setOnSnapShotListener(OnSnapShotListener l);

    void setOnPreparedListener(OnPreparedListener l);
    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l);
    void setOnCompletionListener(OnCompletionListener l);
    void setOnErrorListener(OnErrorListener l);
    void setOnInfoListener(OnInfoListener l);
    void setOnSeekCompleteListener(OnSeekCompleteListener l);
    void setOnRenderingStartListener(OnRenderingStartListener l);
    void setOnLoadingStatusListener(OnLoadingStatusListener l);
}
