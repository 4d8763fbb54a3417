// Stand-in for ARouter's Postcard (com.alibaba.android.arouter): a route path plus extras; navigation()
// starts the routed activity, returns a new routed Fragment with the extras as arguments, or returns the
// routed provider.
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;

public final class Postcard {
    private final String path;
    private final Bundle extras = new Bundle();
    private int flags = 0;

    public Postcard(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public Bundle getExtras() {
        return extras;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Postcard withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public Postcard withLong(String key, long value) {
        extras.putLong(key, value);
        return this;
    }

    public Postcard withDouble(String key, double value) {
        extras.putDouble(key, value);
        return this;
    }

    public Postcard withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public Postcard withSerializable(String key, Serializable value) {
        extras.putSerializable(key, value);
        return this;
    }

    public Postcard withParcelable(String key, Parcelable value) {
        extras.putParcelable(key, value);
        return this;
    }

    public Postcard withBundle(String key, Bundle value) {
        extras.putBundle(key, value);
        return this;
    }

    public Postcard withFlags(int flag) {
        this.flags = flag;
        return this;
    }

    public Object navigation() {
        return navigation(null);
    }

    /**
     * Activity: started from context (or the application, as a new task) and null returned. Fragment:
     * a new instance with the extras as arguments. Provider: the shared, initialised instance. A path
     * with no route logs a warning and gives null.
     */
    public Object navigation(Context context) {
        ARouter router = ARouter.getInstance();
        Class<?> destination = router.destination(path);
        if (destination == null) {
            // This stub only logs. ARouter in debug mode also shows a toast, and it hands the lost
            // route to a DegradeService or the navigation callback.
            Log.w("ARouter", "There is no route matched the path [" + path + "]");
            return null;
        }
        if (IProvider.class.isAssignableFrom(destination)) {
            return router.provider(destination);
        }
        if (Fragment.class.isAssignableFrom(destination)) {
            try {
                Fragment fragment = (Fragment) destination.getDeclaredConstructor().newInstance();
                fragment.setArguments(new Bundle(extras));
                return fragment;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("ARouter: cannot create fragment " + destination.getName(), e);
            }
        }
        final Context current = context != null ? context : router.context();
        if (current == null) {
            throw new IllegalStateException("ARouter: init was not called");
        }
        // No interceptors run and no transition options or animations are applied before the plain
        // startActivity. ARouter runs its interceptor chain first unless the postcard is
        // green-channelled.
        final Intent intent = new Intent(current, destination);
        intent.putExtras(extras);
        if (flags != 0) {
            intent.setFlags(flags);
        }
        if (!(current instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            current.startActivity(intent);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> current.startActivity(intent));
        }
        return null;
    }
}
