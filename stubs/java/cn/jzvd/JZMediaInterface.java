// Stand-in for the JiaoZi video player (cn.jzvd.JZMediaInterface), as the project's fork has it: the media
// engine a Jzvd plays through. The engine gets its surface as the texture view's SurfaceTextureListener.
package cn.jzvd;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;
import android.view.TextureView;

public abstract class JZMediaInterface implements TextureView.SurfaceTextureListener {
    /** The surface texture the current engine renders into, kept across re-attachment of the view. */
    public static SurfaceTexture SAVED_SURFACE;

    /** Handler for engine work, and handler for calls back into the view; the engine creates both. */
    public Handler mMediaHandler;
    public Handler handler;
    public Jzvd jzvd;

    public JZMediaInterface(Jzvd jzvd) {
        this.jzvd = jzvd;
    }

    public abstract void start();
    public abstract void prepare();
    public abstract void pause();
    public abstract boolean isPlaying();
    public abstract void seekTo(long time);
    public abstract void release();
    public abstract long getCurrentPosition();
    public abstract long getDuration();
    public abstract void setVolume(float leftVolume, float rightVolume);
    public abstract void setSpeed(float speed);
    public abstract void setSurface(Surface surface);
}
