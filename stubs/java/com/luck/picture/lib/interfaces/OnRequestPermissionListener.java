// Stand-in for PictureSelector 3 (com.luck.picture.lib): the answer of a permission interceptor.
package com.luck.picture.lib.interfaces;

public interface OnRequestPermissionListener {
    void onCall(String[] permissionArray, boolean isResult);
}
