/*
 * Closes an open swipe menu when a new touch begins outside the row that holds it. On a
 * first-finger down, it looks for a child whose subtree contains an open SwipeItemLayout and finds
 * which visible child the touch hit. If the two differ, it closes the menu and refuses the
 * gesture. findSwipeItemLayout is the depth-first search used for these lookups.
 */
package com.ralredex.dietplan.widget.swipe;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeMenuRecyclerView extends RecyclerView{

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Searches depth-first, testing the target itself before its children in index order; the
     * first match wins, and null means nothing in the subtree is a SwipeItemLayout.
     */
    public final SwipeItemLayout findSwipeItemLayout(View target) {
        if (target instanceof SwipeItemLayout) {
            return (SwipeItemLayout) target;
        } else if (target instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) target;
            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final SwipeItemLayout result = findSwipeItemLayout(parent.getChildAt(i));
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        final int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            int x = (int) e.getX();
            int y = (int) e.getY();
            View oldView = null;
            // Only the first child with an open menu is taken; later ones are not checked.
            for (int i = 0; i < getChildCount(); i++) {
                SwipeItemLayout swipe = findSwipeItemLayout(getChildAt(i));
                if (swipe != null && swipe.isMenuOpen) {
                    oldView = getChildAt(i);
                    break;
                }
            }
            if (oldView != null) {
                View newView = null;
                Rect oldRect = new Rect();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (child.getVisibility() == View.VISIBLE) {
                        // getHitRect uses this view's coordinates, the same space as e.getX and
                        // e.getY. A touch on empty space leaves newView null, which also counts as
                        // outside.
                        child.getHitRect(oldRect);
                        if (oldRect.contains(x, y)) {
                            newView = child;
                            break;
                        }
                    }
                }
                if (oldView != newView) {
                    SwipeItemLayout swipe = findSwipeItemLayout(oldView);
                    if (swipe != null) {
                        swipe.closeMenu();
                        // Returning false on the down event refuses the whole gesture, so the
                        // closing tap triggers nothing else.
                        return false;
                    }
                }
            }
        } else if (action == MotionEvent.ACTION_POINTER_DOWN) {
            // Secondary fingers are refused, keeping gestures single-touch.
            return false;
        }
        return super.dispatchTouchEvent(e);
    }
}
