// Stand-in for XPopup's com.lxj.xpopup.core.CenterPopupView (library not served by any registry).
package com.lxj.xpopup.core;

import android.content.Context;

/**
 * Popup whose content (getImplLayoutId()) sits in the middle of the window, at most getMaxWidth()
 * wide. The placement itself is BasePopupView's default.
 */
public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }
}
