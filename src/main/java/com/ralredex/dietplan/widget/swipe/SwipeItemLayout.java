package com.ralredex.dietplan.widget.swipe;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The swipe row as SwipeMenuRecyclerView (the Java one) sees it: isMenuOpen is true while any part
 * of the menu is uncovered, and closeMenu slides the content back.
 */
public class SwipeItemLayout extends SwipeLayout {

    public boolean isMenuOpen;

    public SwipeItemLayout(Context context) {
        super(context);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setOnScreen(float fraction) {
        super.setOnScreen(fraction);
        isMenuOpen = fraction > 0f;
    }

    public void closeMenu() {
        close(true);
    }
}
