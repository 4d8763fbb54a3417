// Stand-in for PictureSelector 3 (com.luck.picture.lib): an engine's answer for one source path.
package com.luck.picture.lib.interfaces;

public interface OnKeyValueResultCallbackListener {
    void onCallback(String srcPath, String resultPath);
}
