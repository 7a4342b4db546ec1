// Stand-in for XPopup's com.lxj.xpopup.core.PopupInfo (library not served by any registry).
// Written from the app's callers, which set its fields and hand it to a popup as
// BasePopupView.popupInfo. The fields keep the library's names, except i: the stand-in never
// reads it, so its real name (probably enableDrag) is not confirmed.
package com.lxj.xpopup.core;

/**
 * Options of one popup. A Boolean left null means "the default". BasePopupView reads the options
 * through the is../get.. methods below when it needs them (at show, layout, touch, back press and
 * dismiss), so a subclass of PopupInfo may answer them from fields of its own.
 */
public class PopupInfo {

    /** Dismiss when the user taps outside the content (default true). */
    public Boolean isDismissOnTouchOutside;

    /** Dim the screen behind the content (default true); the habit-sign toast turns it off. */
    public Boolean hasShadowBg;

    /** Focus the first EditText of the content and open the soft keyboard when shown. */
    public Boolean autoOpenSoftInput;

    /**
     * Vertical offset of the content in px (position popups place the content offsetY px from the
     * top).
     */
    public int offsetY;

    /**
     * Set to TRUE by the callers on bottom sheets. The stand-in's sheets have no drag gesture, so
     * it is kept but changes nothing.
     */
    public Boolean i;

    /** Position popups: centre the content horizontally. */
    public boolean isCenterHorizontal;

    /**
     * Drop the inflated content on dismiss, so that a later show inflates it and runs onCreate()
     * again.
     */
    public boolean isDestroyOnDismiss;

    public boolean isDismissOnTouchOutside() {
        return isDismissOnTouchOutside == null || isDismissOnTouchOutside;
    }

    public boolean isDismissOnBackPressed() {
        return true;
    }

    public boolean hasShadowBg() {
        return hasShadowBg == null || hasShadowBg;
    }

    public boolean isAutoOpenSoftInput() {
        return autoOpenSoftInput != null && autoOpenSoftInput;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public boolean isCenterHorizontal() {
        return isCenterHorizontal;
    }

    public boolean isDestroyOnDismiss() {
        return isDestroyOnDismiss;
    }

    /** Upper bound of the content width in px; 0 leaves it to the popup's getMaxWidth(). */
    public int getMaxWidth() {
        return 0;
    }

    /** Fixed content width in px; 0 lets the content's own layout width decide. */
    public int getPopupWidth() {
        return 0;
    }
}
