// Stand-in for XPopup (com.lxj.xpopup): the base of every popup. The popup is a full-window view (a dim
// background plus a container holding the layout of getImplLayoutId) shown in a plain android Dialog,
// so Robolectric sees it as the latest dialog and its views can be clicked. As XPopup's, a popup shown from an
// activity goes with it: it is destroyed when that activity is.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SizeLimitFrame container;
    private View implView;
    private boolean created;
    private Dialog dialog;
    private final Runnable dismissTask = this::dismiss;
    private final LifecycleEventObserver ownerDestroyed = (owner, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy();
        }
    };

    public BasePopupView(@NonNull Context context) {
        super(context);
        container = new SizeLimitFrame(context);
        container.setClickable(true); // taps inside the popup do not reach the background
        addView(container, containerLayoutParams());
        setOnClickListener(v -> {
            if (popupInfo.isDismissOnTouchOutside) {
                dismiss();
            }
        });
    }

    /** The layout shown in the popup; 0 means the popup builds its view in onCreateImplView. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Builds the popup's view when getImplLayoutId is 0. */
    protected View onCreateImplView(ViewGroup parent) {
        return null;
    }

    /** Called once, on first show, after the layout is inflated. */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    /** Largest width of the popup's content in px; 0 for no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    /** Largest height of the popup's content in px; 0 for no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Where the content sits in the window, e.g. Gravity.CENTER. */
    protected abstract FrameLayout.LayoutParams containerLayoutParams();

    /** The inflated view of getImplLayoutId (null before the first show). */
    public View getPopupImplView() {
        return implView;
    }

    public View getPopupContentView() {
        return container;
    }

    public BasePopupView show() {
        if (isShow()) {
            return this;
        }
        handler.removeCallbacks(dismissTask);
        if (!created) {
            created = true;
            int layoutId = getImplLayoutId();
            implView = layoutId != 0
                    ? LayoutInflater.from(getContext()).inflate(layoutId, container, false)
                    : onCreateImplView(container);
            if (implView != null) {
                container.addView(implView);
            }
            container.maxWidth = getMaxWidth();
            container.maxHeight = getMaxHeight();
            onCreate();
        }
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : Color.TRANSPARENT);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        Dialog d = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = d.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        d.setCancelable(popupInfo.isDismissOnBackPressed);
        d.setCanceledOnTouchOutside(false);
        d.setOnDismissListener(di -> {
            if (dialog == di) {
                dialog = null;
                onDismiss();
                if (popupInfo.isDestroyOnDismiss) {
                    destroy();
                }
            }
        });
        dialog = d;
        if (getContext() instanceof LifecycleOwner) {
            ((LifecycleOwner) getContext()).getLifecycle().addObserver(ownerDestroyed);
        }
        d.show();
        onShow();
        return this;
    }

    public void dismiss() {
        handler.removeCallbacks(dismissTask);
        Dialog d = dialog;
        if (d != null) {
            d.dismiss(); // the dismiss listener clears the state
        }
    }

    public void delayDismiss(long delay) {
        handler.removeCallbacks(dismissTask);
        if (delay <= 0) {
            dismiss();
        } else {
            handler.postDelayed(dismissTask, delay);
        }
    }

    /** Dismisses and lets the popup go; a later show() builds a new window for it. */
    public void destroy() {
        handler.removeCallbacks(dismissTask);
        if (getContext() instanceof LifecycleOwner) {
            ((LifecycleOwner) getContext()).getLifecycle().removeObserver(ownerDestroyed);
        }
        Dialog d = dialog;
        dialog = null;
        if (d != null) {
            d.setOnDismissListener(null);
            d.dismiss();
            onDismiss();
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDestroy();
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public boolean isDismiss() {
        return !isShow();
    }

    /** A FrameLayout that measures its content no larger than maxWidth/maxHeight (0 = no limit). */
    static final class SizeLimitFrame extends FrameLayout {
        int maxWidth;
        int maxHeight;

        SizeLimitFrame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(limit(widthMeasureSpec, maxWidth), limit(heightMeasureSpec, maxHeight));
        }

        private static int limit(int spec, int max) {
            if (max <= 0) {
                return spec;
            }
            int mode = MeasureSpec.getMode(spec);
            int size = MeasureSpec.getSize(spec);
            if (mode == MeasureSpec.UNSPECIFIED) {
                return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
            }
            return MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
        }
    }
}
