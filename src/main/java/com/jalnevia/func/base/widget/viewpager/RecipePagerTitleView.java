/*
 * Tab title for a pager indicator that keeps a fixed 15dp text size in both states and shows the
 * selected tab only through fake-bold text and the selected color.
 */
package com.jalnevia.func.base.widget.viewpager;

import android.content.Context;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class RecipePagerTitleView extends SimplePagerTitleView {
    public RecipePagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onDeselected(int i, int i1) {
        // The size is set again on every state change, so any size set elsewhere is overwritten.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0F);
        getPaint().setFakeBoldText(false);
        setTextColor(mNormalColor);
    }

    @Override
    public void onSelected(int i, int i1) {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0F);
        getPaint().setFakeBoldText(true);
        setTextColor(mSelectedColor);
    }
}
