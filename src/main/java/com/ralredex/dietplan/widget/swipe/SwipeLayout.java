package com.ralredex.dietplan.widget.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * A row whose last child (the content) slides left to uncover the first child (the menu, e.g. a
 * delete button) lying at the right edge underneath. onScreen is the uncovered part of the menu,
 * 0 (closed) to 1 (fully open); SwipeMenuRecyclerView closes open rows when a touch starts
 * elsewhere. swipeEnable turns the gesture off.
 */
public class SwipeLayout extends FrameLayout {

    /** Uncovered fraction of the menu, 0 to 1. */
    public float onScreen;
    /** While false the row ignores horizontal drags. */
    public boolean swipeEnable = true;

    private final ViewDragHelper dragHelper;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return swipeEnable && child == getContentView();
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return getMenuWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return Math.max(getPaddingLeft() - getMenuWidth(), Math.min(getPaddingLeft(), left));
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                int menuWidth = getMenuWidth();
                setOnScreen(menuWidth == 0 ? 0f : (getPaddingLeft() - left) / (float) menuWidth);
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // More than half uncovered (or a fling to the left) opens, anything else closes.
                boolean open = xvel < 0 || (xvel == 0 && onScreen > 0.5f);
                dragHelper.settleCapturedViewAt(open ? getPaddingLeft() - getMenuWidth() : getPaddingLeft(), releasedChild.getTop());
                invalidate();
            }
        });
    }

    private View getMenuView() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    private View getContentView() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private int getMenuWidth() {
        View menu = getMenuView();
        return menu == null ? 0 : menu.getWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View menu = getMenuView();
        if (menu != null) {
            // The menu always sits at the right edge, under the content.
            int width = menu.getMeasuredWidth();
            int menuRight = right - left - getPaddingRight();
            menu.layout(menuRight - width, menu.getTop(), menuRight, menu.getBottom());
        }
        View content = getContentView();
        if (content != null && onScreen > 0f) {
            content.offsetLeftAndRight(-Math.round(onScreen * getMenuWidth()) - content.getLeft() + getPaddingLeft());
        }
    }

    /** Records how much of the menu is uncovered; subclasses may follow the change. */
    protected void setOnScreen(float fraction) {
        onScreen = fraction;
    }

    /** Slides the content back over the menu. */
    public void close(boolean animate) {
        View content = getContentView();
        if (content == null) {
            setOnScreen(0f);
            return;
        }
        if (animate && dragHelper.smoothSlideViewTo(content, getPaddingLeft(), content.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            content.offsetLeftAndRight(getPaddingLeft() - content.getLeft());
            setOnScreen(0f);
        }
    }

    /** Uncovers the whole menu. */
    public void open(boolean animate) {
        View content = getContentView();
        if (content == null) {
            return;
        }
        int target = getPaddingLeft() - getMenuWidth();
        if (animate && dragHelper.smoothSlideViewTo(content, target, content.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            content.offsetLeftAndRight(target - content.getLeft());
            setOnScreen(getMenuWidth() == 0 ? 0f : 1f);
        }
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return swipeEnable && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnable) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }
}
