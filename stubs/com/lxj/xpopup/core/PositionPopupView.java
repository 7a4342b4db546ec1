// Stand-in for XPopup's com.lxj.xpopup.core.PositionPopupView (library not served by any registry).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;

/**
 * Popup whose content sits at a given place: PopupInfo.offsetY px below the top of the window,
 * and centred horizontally when PopupInfo.isCenterHorizontal is set (else at the left edge).
 */
public class PositionPopupView extends BasePopupView {

    public PositionPopupView(Context context) {
        super(context);
    }

    @Override
    protected void layoutContent(View content, int l, int t, int r, int b) {
        MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        int x = info().isCenterHorizontal()
                ? l + lp.leftMargin + (r - l - lp.leftMargin - lp.rightMargin - w) / 2
                : l + lp.leftMargin;
        int y = t + lp.topMargin + info().getOffsetY();
        content.layout(x, y, x + w, y + h);
    }
}
