// Stand-in for PictureSelector 3 (com.luck.picture.lib): the pick result.
package com.luck.picture.lib.interfaces;

import java.util.ArrayList;

public interface OnResultCallbackListener<T> {
    void onResult(ArrayList<T> result);

    void onCancel();
}
