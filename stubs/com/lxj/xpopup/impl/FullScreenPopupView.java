// Stand-in for XPopup's com.lxj.xpopup.impl.FullScreenPopupView (library not served by any registry).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

/** Popup whose content covers the whole window. */
public class FullScreenPopupView extends BasePopupView {

    public FullScreenPopupView(Context context) {
        super(context);
    }

    @Override
    protected void layoutContent(View content, int l, int t, int r, int b) {
        MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
        content.layout(l + lp.leftMargin, t + lp.topMargin,
                l + lp.leftMargin + content.getMeasuredWidth(), t + lp.topMargin + content.getMeasuredHeight());
    }
}
