// Stand-in for the JiaoZi video player (cn.jzvd.Jzvd), as the project's fork has it (the served 7.7.0 lacks
// printLog, pause() and onCompletion()): a FrameLayout that holds a texture view and drives a
// JZMediaInterface engine through the states normal -> preparing -> prepared -> playing <-> paused ->
// complete (or error). It draws no controls; subclasses add their own.
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class Jzvd extends FrameLayout {
    public static final String TAG = "JZVD";

    public static final int STATE_IDLE = -1;
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSE = 4;
    public static final int STATE_AUTO_COMPLETE = 5;
    public static final int STATE_ERROR = 6;

    public static final int VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER = 0;
    public static final int VIDEO_IMAGE_DISPLAY_TYPE_FILL_PARENT = 1;

    /** How the texture view is sized: ADAPTER keeps the video's aspect ratio, FILL_PARENT fills the view. */
    public static int VIDEO_IMAGE_DISPLAY_TYPE = VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER;
    /** Whether the player's log helpers (cn.jzvd.ext.logd/logi/loge) print. */
    public static boolean printLog = false;
    /** The view that plays now; starting another one resets it. */
    public static Jzvd CURRENT_JZVD;

    public int state = STATE_IDLE;
    public JZDataSource jzDataSource;
    public Class<? extends JZMediaInterface> mediaInterfaceClass;
    public JZMediaInterface mediaInterface;
    public JZTextureView textureView;
    public FrameLayout textureViewContainer;
    public int bufferProgress;
    /** Position (ms) to seek to once prepared; 0 for none. */
    public long seekToInAdvance;

    public Jzvd(Context context) {
        this(context, null);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureViewContainer = new FrameLayout(context);
        addView(textureViewContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static void setVideoImageDisplayType(int type) {
        VIDEO_IMAGE_DISPLAY_TYPE = type;
        if (CURRENT_JZVD != null && CURRENT_JZVD.textureView != null) CURRENT_JZVD.textureView.requestLayout();
    }

    public static void setTextureViewRotation(int rotation) {
        if (CURRENT_JZVD != null && CURRENT_JZVD.textureView != null) CURRENT_JZVD.textureView.setRotation(rotation);
    }

    /** Resets the playing view, releasing its engine. */
    public static void releaseAllVideos() {
        if (CURRENT_JZVD != null) {
            CURRENT_JZVD.reset();
            CURRENT_JZVD = null;
        }
    }

    public void setUp(JZDataSource dataSource, Class<? extends JZMediaInterface> mediaInterfaceClass) {
        if (mediaInterface != null) reset();
        this.jzDataSource = dataSource;
        this.mediaInterfaceClass = mediaInterfaceClass;
        onStateNormal();
    }

    /** Creates the engine and the texture view; the engine prepares once the texture's surface is available. */
    public void startVideo() {
        if (jzDataSource == null || mediaInterfaceClass == null) {
            throw new IllegalStateException("setUp() must come before startVideo()");
        }
        if (CURRENT_JZVD != null && CURRENT_JZVD != this) CURRENT_JZVD.reset();
        CURRENT_JZVD = this;
        try {
            mediaInterface = mediaInterfaceClass.getConstructor(Jzvd.class).newInstance(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create " + mediaInterfaceClass.getName(), e);
        }
        addTextureView();
        onStatePreparing();
    }

    protected void addTextureView() {
        if (textureView != null) textureViewContainer.removeView(textureView);
        textureView = new JZTextureView(getContext().getApplicationContext());
        textureView.setSurfaceTextureListener(mediaInterface);
        textureViewContainer.addView(textureView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void onStateNormal() { state = STATE_NORMAL; }

    public void onStatePreparing() { state = STATE_PREPARING; }

    public void onPrepared() {
        state = STATE_PREPARED;
        if (mediaInterface == null) return;
        if (seekToInAdvance != 0) {
            mediaInterface.seekTo(seekToInAdvance);
            seekToInAdvance = 0;
        }
        mediaInterface.start();
    }

    public void onStatePlaying() { state = STATE_PLAYING; }

    public void onStatePause() { state = STATE_PAUSE; }

    public void onStateError() { state = STATE_ERROR; }

    /** Pauses a playing video. */
    public void pause() {
        if (state == STATE_PLAYING && mediaInterface != null) {
            mediaInterface.pause();
            onStatePause();
        }
    }

    /** Goes on playing a paused video, or plays a finished one again. */
    public void resume() {
        if ((state == STATE_PAUSE || state == STATE_AUTO_COMPLETE) && mediaInterface != null) {
            mediaInterface.start();
        }
    }

    public void onVideoSizeChanged(int width, int height) {
        if (textureView != null) textureView.setVideoSize(width, height);
    }

    public void onCompletion() {
        state = STATE_AUTO_COMPLETE;
    }

    public void setBufferProgress(int bufferProgress) {
        this.bufferProgress = bufferProgress;
    }

    public void onInfo(int what, int extra) {
        if (printLog) Log.d(TAG, "onInfo what - " + what + " extra - " + extra);
    }

    public void onSeekComplete() {
        if (printLog) Log.d(TAG, "onSeekComplete");
    }

    public long getCurrentPositionWhenPlaying() {
        return mediaInterface == null ? 0 : mediaInterface.getCurrentPosition();
    }

    public long getDuration() {
        return mediaInterface == null ? 0 : mediaInterface.getDuration();
    }

    /** Releases the engine and drops the texture view; the data source stays for another startVideo(). */
    public void reset() {
        if (mediaInterface != null) mediaInterface.release();
        mediaInterface = null;
        if (textureView != null) {
            textureViewContainer.removeView(textureView);
            textureView = null;
        }
        if (CURRENT_JZVD == this) CURRENT_JZVD = null;
        onStateNormal();
    }
}
