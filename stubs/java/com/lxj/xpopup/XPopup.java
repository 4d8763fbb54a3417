// Stand-in for XPopup (com.lxj.xpopup): the builder that sets a popup's options and returns the popup.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;

public class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(Boolean isDismissOnBackPressed) {
            popupInfo.isDismissOnBackPressed = isDismissOnBackPressed;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean isDismissOnTouchOutside) {
            popupInfo.isDismissOnTouchOutside = isDismissOnTouchOutside;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean isDestroyOnDismiss) {
            popupInfo.isDestroyOnDismiss = isDestroyOnDismiss;
            return this;
        }

        public Builder enableDrag(boolean enableDrag) {
            popupInfo.enableDrag = enableDrag;
            return this;
        }

        public Builder hasShadowBg(Boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder popupAnimation(PopupAnimation popupAnimation) {
            popupInfo.popupAnimation = popupAnimation;
            return this;
        }

        /** Gives popupView this builder's options; show() it afterwards. */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        /** A centred spinner with title under it. */
        public LoadingPopupView asLoading(CharSequence title) {
            LoadingPopupView popupView = new LoadingPopupView(context);
            popupView.setTitle(title);
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public LoadingPopupView asLoading() {
            return asLoading(null);
        }
    }
}
