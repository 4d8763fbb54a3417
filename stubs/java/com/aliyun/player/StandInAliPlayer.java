// Stand-in for the Aliyun player SDK: the device-less player behind AliPlayerFactory.createAliPlayer.
// It plays nothing. Callbacks arrive on the looper of the thread that created it (the main looper if
// that thread has none); the position comes from SystemClock.uptimeMillis, which Robolectric's paused
// clock drives.
package com.aliyun.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Surface;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;

class StandInAliPlayer implements AliPlayer {
    private static final long TICK_MS = 500L;

    private final Handler handler;
    private Object source;
    private PlayerConfig config = new PlayerConfig();
    private CacheConfig cacheConfig;
    private String traceId;
    private boolean loop;
    private ScaleMode scaleMode = ScaleMode.SCALE_ASPECT_FIT;
    private Surface surface;
    private float speed = 1f;
    private float volume = 1f;

    private boolean prepared;
    private boolean started;
    /** A start() whose posted work has not run yet; a pause() before then cancels it. */
    private boolean pendingStart;
    private boolean released;
    private boolean renderingReported;
    private long duration;
    /** Position at the last start/seek/tick, and the clock time it was taken at. */
    private long basePosition;
    private long baseClock;

    private OnPreparedListener onPrepared;
    private OnVideoSizeChangedListener onVideoSizeChanged;
    private OnCompletionListener onCompletion;
    private OnErrorListener onError;
    private OnInfoListener onInfo;
    private OnSeekCompleteListener onSeekComplete;
    private OnRenderingStartListener onRenderingStart;
    private OnLoadingStatusListener onLoadingStatus;
    private OnSnapShotListener onSnapShot;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!started || released) return;
            long pos = position();
            if (pos >= duration) {
                if (loop) {
                    basePosition = 0;
                    baseClock = SystemClock.uptimeMillis();
                    info(InfoCode.LoopingStart, 0);
                    info(InfoCode.CurrentPosition, 0);
                } else {
                    started = false;
                    basePosition = duration;
                    info(InfoCode.CurrentPosition, duration);
                    if (onCompletion != null) onCompletion.onCompletion();
                    return;
                }
            } else {
                info(InfoCode.CurrentPosition, pos);
                info(InfoCode.BufferedPosition, Math.min(duration, pos + Math.max(0, config.mMaxBufferDuration)));
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    StandInAliPlayer(Context context) {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    private long position() {
        if (!started) return basePosition;
        long elapsed = (long) ((SystemClock.uptimeMillis() - baseClock) * speed);
        return Math.min(duration, basePosition + elapsed);
    }

    private void info(InfoCode code, long extra) {
        if (onInfo == null) return;
        InfoBean bean = new InfoBean();
        bean.setCode(code);
        bean.setExtraValue(extra);
        onInfo.onInfo(bean);
    }

    private void error(ErrorCode code, String msg) {
        started = false;
        handler.removeCallbacks(tick);
        if (onError == null) return;
        ErrorInfo info = new ErrorInfo();
        info.setCode(code);
        info.setMsg(msg);
        onError.onError(info);
    }

    private String sourceProblem() {
        if (source == null) return "no data source was set";
        if (source instanceof UrlSource) {
            return TextUtils.isEmpty(((UrlSource) source).getUri()) ? "the url source has no uri" : null;
        }
        VidSts sts = (VidSts) source;
        if (TextUtils.isEmpty(sts.getVid())) return "the VidSts source has no vid";
        if (TextUtils.isEmpty(sts.getAccessKeyId()) || TextUtils.isEmpty(sts.getAccessKeySecret())
                || TextUtils.isEmpty(sts.getSecurityToken())) return "the VidSts source has no STS credentials";
        return null;
    }

    private boolean hasVideo() {
        return !config.mDisableVideo;
    }

    @Override public void setDataSource(UrlSource source) { this.source = source; prepared = false; }
    @Override public void setDataSource(VidSts source) { this.source = source; prepared = false; }

    @Override
    public void prepare() {
        if (released) return;
        handler.post(() -> {
            if (released) return;
            if (onLoadingStatus != null) onLoadingStatus.onLoadingBegin();
            String problem = sourceProblem();
            if (problem != null) {
                if (onLoadingStatus != null) onLoadingStatus.onLoadingEnd();
                error(ErrorCode.ERROR_DATASOURCE_EMPTY, problem);
                return;
            }
            // The duration is whatever AliPlayerFactory.standInDurationMs holds, floored at zero,
            // whereas the SDK reads it from the loaded media.
            duration = Math.max(0, AliPlayerFactory.standInDurationMs);
            basePosition = 0;
            prepared = true;
            if (onLoadingStatus != null) {
                onLoadingStatus.onLoadingProgress(100, 0f);
                onLoadingStatus.onLoadingEnd();
            }
            if (onVideoSizeChanged != null) onVideoSizeChanged.onVideoSizeChanged(getVideoWidth(), getVideoHeight());
            if (onPrepared != null) onPrepared.onPrepared();
        });
    }

    @Override
    public void start() {
        if (released || started) return;
        pendingStart = true;
        handler.post(() -> {
            if (!pendingStart || released || started || !prepared) return;
            pendingStart = false;
            if (basePosition >= duration) basePosition = 0;
            started = true;
            baseClock = SystemClock.uptimeMillis();
            if (!renderingReported && hasVideo() && surface != null) {
                renderingReported = true;
                if (onRenderingStart != null) onRenderingStart.onRenderingStart();
            }
            info(InfoCode.CurrentPosition, basePosition);
            handler.postDelayed(tick, TICK_MS);
        });
    }

    @Override
    public void pause() {
        pendingStart = false;
        if (!started) return;
        basePosition = position();
        started = false;
        handler.removeCallbacks(tick);
    }

    @Override
    public void seekTo(long position) {
        if (released || !prepared) return;
        basePosition = Math.max(0, Math.min(duration, position));
        baseClock = SystemClock.uptimeMillis();
        handler.post(() -> {
            if (released) return;
            info(InfoCode.CurrentPosition, basePosition);
            if (onSeekComplete != null) onSeekComplete.onSeekComplete();
        });
    }

    @Override
    public void release() {
        released = true;
        started = false;
        prepared = false;
        handler.removeCallbacksAndMessages(null);
        surface = null;
    }

    @Override public void setSurface(Surface surface) { this.surface = surface; }
    /**
     * The body is empty in this stub, whereas the SDK's surfaceChanged has its renderer adapt to
     * the surface's new size.
     */
    @Override public void surfaceChanged() { }

    @Override
    public void setSpeed(float speed) {
        if (speed <= 0) return;
        basePosition = position();
        baseClock = SystemClock.uptimeMillis();
        this.speed = speed;
    }

    @Override public void setVolume(float volume) { this.volume = Math.max(0f, Math.min(1f, volume)); }

    @Override public long getDuration() { return prepared ? duration : 0L; }
    /**
     * This stub always returns 0, whereas the SDK reports the rotation that the video stream
     * declares.
     */
    @Override public int getVideoRotation() { return 0; }
    /**
     * Width and height come from AliPlayerFactory's fixed values, not from the stream as in the
     * SDK, and are 0 before prepare or with video disabled.
     */
    @Override public int getVideoWidth() { return prepared && hasVideo() ? AliPlayerFactory.standInVideoWidth : 0; }
    @Override public int getVideoHeight() { return prepared && hasVideo() ? AliPlayerFactory.standInVideoHeight : 0; }

    @Override public PlayerConfig getConfig() { return config; }
    @Override public void setConfig(PlayerConfig config) { if (config != null) this.config = config; }
    @Override public void setTraceId(String traceId) { this.traceId = traceId; }
    @Override public void setCacheConfig(CacheConfig cacheConfig) { this.cacheConfig = cacheConfig; }
    @Override public boolean isLoop() { return loop; }
    @Override public void setLoop(boolean loop) { this.loop = loop; }
    @Override public ScaleMode getScaleMode() { return scaleMode; }
    @Override public void setScaleMode(ScaleMode mode) { if (mode != null) this.scaleMode = mode; }

    /** Hands the listener a blank frame of the video size (nothing is rendered), or null when there is no picture. */
    @Override
    public void snapshot() {
        handler.post(() -> {
            if (onSnapShot == null) return;
            int w = getVideoWidth(), h = getVideoHeight();
            if (w <= 0 || h <= 0) onSnapShot.onSnapShot(null, 0, 0);
            else onSnapShot.onSnapShot(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888), w, h);
        });
    }

    @Override public void setOnSnapShotListener(OnSnapShotListener l) { onSnapShot = l; }
    @Override public void setOnPreparedListener(OnPreparedListener l) { onPrepared = l; }
    @Override public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) { onVideoSizeChanged = l; }
    @Override public void setOnCompletionListener(OnCompletionListener l) { onCompletion = l; }
    @Override public void setOnErrorListener(OnErrorListener l) { onError = l; }
    @Override public void setOnInfoListener(OnInfoListener l) { onInfo = l; }
    @Override public void setOnSeekCompleteListener(OnSeekCompleteListener l) { onSeekComplete = l; }
    @Override public void setOnRenderingStartListener(OnRenderingStartListener l) { onRenderingStart = l; }
    @Override public void setOnLoadingStatusListener(OnLoadingStatusListener l) { onLoadingStatus = l; }
}
