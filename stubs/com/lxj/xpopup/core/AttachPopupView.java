// Stand-in for XPopup's com.lxj.xpopup.core.AttachPopupView (library not served by any registry).
package com.lxj.xpopup.core;

import android.content.Context;

/**
 * Popup meant to sit next to a view. The app only tests for this type (no caller attaches one to
 * a view), so the content is placed like a centre popup.
 */
public class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }
}
