// Stand-in for XXPermissions (com.hjq.permissions): the result of a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** Some or all (all = true) of the permissions are granted; permissions lists the granted ones. */
    void onGranted(List<String> permissions, boolean all);

    /** permissions lists the denied ones; never = true when the user chose "don't ask again". */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
