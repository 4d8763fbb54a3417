package com.welvoria.ll.git.base_logic.utils.pic

import androidx.fragment.app.Fragment
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener

/**
 * The app asks for the picker's permissions itself (PermUtils) before opening it, so the picker
 * treats them as granted.
 */
class IgnorePermission : OnPermissionsInterceptListener {
    override fun requestPermission(fragment: Fragment, permissionArray: Array<String>, call: OnRequestPermissionListener) {
        call.onCall(permissionArray, true)
    }

    override fun hasPermissions(fragment: Fragment, permissionArray: Array<String>): Boolean = true
}
