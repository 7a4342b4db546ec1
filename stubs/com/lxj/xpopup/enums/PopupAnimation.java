// Stand-in for XPopup's com.lxj.xpopup.enums.PopupAnimation (library not served by any registry).
package com.lxj.xpopup.enums;

/** Show/dismiss animation named by the app; the stand-in's popups appear without animation. */
public enum PopupAnimation {
    ScrollAlphaFromTop
}
