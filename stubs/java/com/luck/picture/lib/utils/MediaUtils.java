// Stand-in for PictureSelector 3 (com.luck.picture.lib): reads the pixel size of an image or video
// (0 x 0 when it can't be read).
package com.luck.picture.lib.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.luck.picture.lib.entity.MediaExtraInfo;

import java.io.InputStream;

public final class MediaUtils {
    private MediaUtils() {
    }

    public static MediaExtraInfo getImageSize(Context context, String path) {
        MediaExtraInfo info = new MediaExtraInfo();
        if (path == null) {
            return info;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try {
            if (path.startsWith("content://")) {
                try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(path))) {
                    BitmapFactory.decodeStream(in, null, options);
                }
            } else {
                BitmapFactory.decodeFile(path, options);
            }
            info.setWidth(Math.max(0, options.outWidth));
            info.setHeight(Math.max(0, options.outHeight));
        } catch (Exception ignored) {
        }
        return info;
    }

    public static MediaExtraInfo getVideoSize(Context context, String path) {
        MediaExtraInfo info = new MediaExtraInfo();
        if (path == null) {
            return info;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path.startsWith("content://")) {
                retriever.setDataSource(context, Uri.parse(path));
            } else {
                retriever.setDataSource(path);
            }
            String w = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String h = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            info.setWidth(w == null ? 0 : Integer.parseInt(w));
            info.setHeight(h == null ? 0 : Integer.parseInt(h));
        } catch (Exception ignored) {
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return info;
    }
}
