package app.popup.core.config;

import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;

/**
 * Popup options under readable names, handed to a popup as its PopupInfo
 * (BasePopupView.popupInfo). A Boolean left null, or a size left 0, keeps the popup's default.
 */
public class PopupConfig extends PopupInfo {

    public Boolean dismissOnTouchOutside;
    public Boolean dismissOnBackPressed;
    public Boolean autoOpenSoftInput;
    public boolean destroyOnDismiss;
    /**
     * Upper bound and fixed width of the content, in px.
     */
    public int maxWidth;
    public int popupWidth;
    /**
     * Lift the content above the soft keyboard while it is open.
     */
    public boolean moveUpToKeyboard;
    /**
     * Let a bottom sheet be dragged down to close.
     */
    public Boolean enableDrag;
    public PopupAnimation popupAnimation;
    /**
     * Show the popup above the current screen with its dimmed background (both on by default).
     */
    public Boolean active;
    public boolean enabled;

    @Override
    public boolean isDismissOnTouchOutside() {
        return dismissOnTouchOutside != null ? dismissOnTouchOutside : super.isDismissOnTouchOutside();
    }

    @Override
    public boolean isDismissOnBackPressed() {
        return dismissOnBackPressed != null ? dismissOnBackPressed : super.isDismissOnBackPressed();
    }

    @Override
    public boolean isAutoOpenSoftInput() {
        return autoOpenSoftInput != null ? autoOpenSoftInput : super.isAutoOpenSoftInput();
    }

    @Override
    public boolean isDestroyOnDismiss() {
        return destroyOnDismiss || super.isDestroyOnDismiss();
    }

    @Override
    public int getMaxWidth() {
        return maxWidth > 0 ? maxWidth : super.getMaxWidth();
    }

    @Override
    public int getPopupWidth() {
        return popupWidth > 0 ? popupWidth : super.getPopupWidth();
    }
}
