// Stand-in for XXPermissions (com.hjq.permissions): checks permissions with Context.checkSelfPermission
// and reports the result; it shows no system prompt, so it grants nothing that is not granted already
// (denied ones are reported as denied, not "never ask again").
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireContext());
    }

    public XXPermissions permission(List<String> permissions) {
        if (permissions != null) {
            for (String p : permissions) {
                if (!this.permissions.contains(p)) {
                    this.permissions.add(p);
                }
            }
        }
        return this;
    }

    public XXPermissions permission(String... permissions) {
        return permission(Arrays.asList(permissions));
    }

    /** Reports on the main thread, after this call returns, as a real request would. */
    public void request(OnPermissionCallback callback) {
        final List<String> granted = new ArrayList<>();
        final List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            (isGranted(context, p) ? granted : denied).add(p);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) {
                return;
            }
            if (!granted.isEmpty()) {
                callback.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                callback.onDenied(denied, false);
            }
        });
    }

    public static boolean isGranted(Context context, String... permissions) {
        return isGranted(context, Arrays.asList(permissions));
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        for (String p : permissions) {
            if (context.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Opens the app's page in the system settings, where the user can grant them. */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public static void startPermissionActivity(Context context, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
