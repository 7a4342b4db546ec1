// Stand-in for XPopup's com.lxj.xpopup.core.BottomPopupView (library not served by any registry).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;

/** Sheet whose content (getImplLayoutId()) sits at the bottom edge of the window. */
public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected void layoutContent(View content, int l, int t, int r, int b) {
        MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        int x = l + lp.leftMargin + (r - l - lp.leftMargin - lp.rightMargin - w) / 2;
        int y = b - lp.bottomMargin - h + info().getOffsetY();
        content.layout(x, y, x + w, y + h);
    }
}
