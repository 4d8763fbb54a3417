// Stand-in for PictureSelector 3 (com.luck.picture.lib): MIME type checks.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static boolean isHasImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image");
    }

    public static boolean isHasVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }

    public static boolean isHasAudio(String mimeType) {
        return mimeType != null && mimeType.startsWith("audio");
    }
}
