// Stand-in for PictureSelector 3 (com.luck.picture.lib): the picker's options. Nothing can be picked
// here: forResult(listener) reports onCancel on the main thread, forResult(requestCode) delivers no
// result (as when the user backs out of the picker).
package com.luck.picture.lib.basic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelectionModel {
    private final Context context;
    private final int chooseMode;
    private int maxSelectNum = 9;
    private int selectionMode = 2;
    private final List<LocalMedia> selected = new ArrayList<>();

    PictureSelectionModel(Context context, int chooseMode) {
        this.context = context;
        this.chooseMode = chooseMode;
    }

    /**
     * These setters ignore their argument and keep nothing, unlike PictureSelector, which stores
     * each engine, listener and option for the picker it opens.
     */
    public PictureSelectionModel setImageEngine(ImageEngine engine) { return this; }
    public PictureSelectionModel setCompressEngine(CompressFileEngine engine) { return this; }
    public PictureSelectionModel setSandboxFileEngine(UriToFileTransformEngine engine) { return this; }
    public PictureSelectionModel setPermissionsInterceptListener(OnPermissionsInterceptListener listener) { return this; }
    public PictureSelectionModel isOriginalControl(boolean enabled) { return this; }
    public PictureSelectionModel setImageSpanCount(int spanCount) { return this; }
    public PictureSelectionModel isDisplayCamera(boolean display) { return this; }
    public PictureSelectionModel isGif(boolean enabled) { return this; }
    public PictureSelectionModel isPreviewImage(boolean enabled) { return this; }
    public PictureSelectionModel isOriginalSkipCompress(boolean skip) { return this; }
    public PictureSelectionModel isSyncCover(boolean sync) { return this; }

    /**
     * The max count, selection mode and preselected list are kept, but no picker opens to apply
     * them, unlike PictureSelector, where they limit and pre-fill the user's choice.
     */
    public PictureSelectionModel setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel setSelectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel setSelectedData(List<LocalMedia> list) {
        selected.clear();
        if (list != null) {
            selected.addAll(list);
        }
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onCancel);
        }
    }

    public void forResult(int requestCode) {
    }
}
