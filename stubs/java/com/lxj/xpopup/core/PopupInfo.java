// Stand-in for XPopup (com.lxj.xpopup): the options a XPopup.Builder collects for one popup.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean isDestroyOnDismiss = false;
    public boolean enableDrag = true;
    public boolean hasShadowBg = true;
    public PopupAnimation popupAnimation = null;
}
