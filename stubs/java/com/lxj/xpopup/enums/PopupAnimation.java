// Stand-in for XPopup (com.lxj.xpopup): the show animations; the stand-in shows without animation.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter,
    NoAnimation
}
