// Stand-in for PictureSelector 3 (com.luck.picture.lib): there is no media to pick here, so every pick
// ends as cancelled (see PictureSelectionModel.forResult).
package com.luck.picture.lib.basic;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    /** The result extra: a list of LocalMedia. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private final Context context;

    private PictureSelector(Context context) {
        this.context = context;
    }

    public static PictureSelector create(Context context) {
        return new PictureSelector(context);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.requireContext());
    }

    public PictureSelectionModel openGallery(int selectMimeType) {
        return new PictureSelectionModel(context, selectMimeType);
    }

    /** The media list an activity result carries, or an empty list. */
    @SuppressWarnings("unchecked")
    public static ArrayList<LocalMedia> obtainSelectorList(Intent intent) {
        ArrayList<LocalMedia> result = new ArrayList<>();
        if (intent == null) {
            return result;
        }
        Serializable extra = intent.getSerializableExtra(EXTRA_RESULT_SELECTION);
        if (extra instanceof List) {
            for (Object o : (List<Object>) extra) {
                if (o instanceof LocalMedia) {
                    result.add((LocalMedia) o);
                }
            }
        }
        return result;
    }
}
