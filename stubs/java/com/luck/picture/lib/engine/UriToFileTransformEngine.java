// Stand-in for PictureSelector 3 (com.luck.picture.lib): copies a content:// pick into the app's sandbox.
package com.luck.picture.lib.engine;

import android.content.Context;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

public interface UriToFileTransformEngine {
    void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call);
}
