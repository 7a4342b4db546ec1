// Stand-in for XPopup's com.lxj.xpopup.interfaces.OnSrcViewUpdateListener (library not served by any registry).
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

/** Told which picture the image viewer shows, each time the user pages to another one. */
public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
