// Stand-in for PictureSelector 3 (com.luck.picture.lib): deletes the files the picker keeps in the
// app's external Pictures/Movies/Music folders.
package com.luck.picture.lib.manager;

import android.content.Context;
import android.os.Environment;

import com.luck.picture.lib.config.SelectMimeType;

import java.io.File;

public final class PictureCacheManager {
    private PictureCacheManager() {
    }

    public static void deleteCacheDirFile(Context context, int type) {
        String dir = type == SelectMimeType.TYPE_VIDEO ? Environment.DIRECTORY_MOVIES
                : type == SelectMimeType.TYPE_AUDIO ? Environment.DIRECTORY_MUSIC
                : Environment.DIRECTORY_PICTURES;
        deleteFiles(context.getExternalFilesDir(dir));
    }

    public static void deleteAllCacheDirFile(Context context) {
        deleteFiles(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        deleteFiles(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES));
        deleteFiles(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC));
    }

    private static void deleteFiles(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isFile()) {
                f.delete();
            }
        }
    }
}
