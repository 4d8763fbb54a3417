// Stand-in for the JiaoZi video player (cn.jzvd.JZTextureView): the texture view a Jzvd renders into,
// measured to the video's aspect ratio. A TextureView gets its SurfaceTexture from a hardware-rendered
// window; where none arrives shortly after attach (as under Robolectric, which renders nothing) this
// stand-in hands its listener a detached SurfaceTexture, so the engine can prepare.
package cn.jzvd;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.TextureView;

public class JZTextureView extends TextureView {
    /** How long after attach the window may take to give a SurfaceTexture before the fallback is used. */
    private static final long SURFACE_WAIT_MS = 200L;
    private int videoWidth;
    private int videoHeight;
    private SurfaceTexture fallbackSurface;

    public JZTextureView(Context context) {
        super(context);
    }

    public void setVideoSize(int width, int height) {
        if (width == videoWidth && height == videoHeight) return;
        videoWidth = width;
        videoHeight = height;
        requestLayout();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(() -> {
            SurfaceTextureListener l = getSurfaceTextureListener();
            if (l == null || isAvailable() || !isAttachedToWindow()) return;
            if (fallbackSurface == null) fallbackSurface = new SurfaceTexture(0);
            l.onSurfaceTextureAvailable(fallbackSurface, Math.max(getWidth(), 1), Math.max(getHeight(), 1));
        }, SURFACE_WAIT_MS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0 && Jzvd.VIDEO_IMAGE_DISPLAY_TYPE == Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER) {
            // fit the video inside the space, keeping its aspect ratio
            if ((long) videoWidth * height > (long) width * videoHeight) {
                height = (int) ((long) width * videoHeight / videoWidth);
            } else {
                width = (int) ((long) height * videoWidth / videoHeight);
            }
        }
        setMeasuredDimension(width, height);
    }
}
