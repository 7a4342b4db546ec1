package com.ralredex.dietplan.widget.vip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A one-row ticker for the VIP center's buyer rows: the rows added with addRow(View) sit side by
 * side, viewMargin px apart, and once startScrolling() has started it they move sideways in an
 * endless loop, a row that leaves one edge coming back in at the other. scrollSpeed is the distance
 * in px moved every tick (a tick is 30 ms); scrollDirection is DIRECTION_LEFT_TO_RIGHT (1) or
 * DIRECTION_RIGHT_TO_LEFT (2, the default). The ticker runs only while the view is attached to a
 * window.
 */
public class MarqueeView extends ViewGroup {

    public static final int DIRECTION_LEFT_TO_RIGHT = 1;
    public static final int DIRECTION_RIGHT_TO_LEFT = 2;

    private static final long TICK_MILLIS = 30L;

    private int scrollSpeed = 5;
    private int scrollDirection = DIRECTION_RIGHT_TO_LEFT;
    private int viewMargin;
    /** How far the rows have moved, in px; positive is to the right. */
    private float offset;
    /** Set by startScrolling(): the ticker runs whenever the view is attached. */
    private boolean started;
    private boolean ticking;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!ticking) {
                return;
            }
            offset += scrollDirection == DIRECTION_LEFT_TO_RIGHT ? scrollSpeed : -scrollSpeed;
            int cycle = cycleWidth();
            if (cycle > 0) {
                offset %= cycle;
            }
            placeRows();
            postDelayed(this, TICK_MILLIS);
        }
    };

    public MarqueeView(Context context) {
        super(context);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Adds one row at the end of the loop. */
    public void addRow(View row) {
        if (row == null) {
            return;
        }
        if (row.getParent() instanceof ViewGroup) {
            ((ViewGroup) row.getParent()).removeView(row);
        }
        addView(row);
    }

    /** Starts moving the rows (again, after they were added or the settings changed). */
    public void startScrolling() {
        started = true;
        startTicking();
    }

    public void setScrollSpeed(int scrollSpeed) {
        this.scrollSpeed = Math.max(0, scrollSpeed);
    }

    /** DIRECTION_LEFT_TO_RIGHT or DIRECTION_RIGHT_TO_LEFT; any other value keeps the current one. */
    public void setScrollDirection(int scrollDirection) {
        if (scrollDirection == DIRECTION_LEFT_TO_RIGHT || scrollDirection == DIRECTION_RIGHT_TO_LEFT) {
            this.scrollDirection = scrollDirection;
        }
    }

    /** The gap before each row, in px. */
    public void setViewMargin(int viewMargin) {
        this.viewMargin = Math.max(0, viewMargin);
        requestLayout();
    }

    public int getScrollSpeed() {
        return scrollSpeed;
    }

    public int getScrollDirection() {
        return scrollDirection;
    }

    public boolean isRunning() {
        return ticking;
    }

    private void startTicking() {
        if (!started || ticking || !isAttachedToWindow()) {
            return;
        }
        ticking = true;
        removeCallbacks(tick);
        postDelayed(tick, TICK_MILLIS);
    }

    private void stopTicking() {
        ticking = false;
        removeCallbacks(tick);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTicking();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTicking();
        super.onDetachedFromWindow();
    }

    /** The width of one pass of the loop: every row with the gap before it. */
    private int cycleWidth() {
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                width += viewMargin + child.getMeasuredWidth();
            }
        }
        return width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rowHeight = 0;
        int rowsWidth = 0;
        int childHeightSpec = getChildMeasureSpec(heightMeasureSpec,
                getPaddingTop() + getPaddingBottom(), LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeightSpec);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            rowsWidth += viewMargin + child.getMeasuredWidth();
        }
        int width = resolveSize(rowsWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            x += viewMargin;
            child.layout(x, top, x + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        placeRows();
    }

    /**
     * Moves each row to its place in the loop: its own spot shifted by offset and wrapped around
     * the cycle, so a row that has fully left one edge comes back at the other end of the loop.
     */
    private void placeRows() {
        int cycle = cycleWidth();
        if (cycle <= 0) {
            return;
        }
        int start = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int base = child.getLeft() - start;
            int w = child.getMeasuredWidth() + viewMargin;
            float shifted = (base + offset + w) % cycle;
            if (shifted < 0) {
                shifted += cycle;
            }
            child.setTranslationX(shifted - w - base);
        }
        invalidate();
    }
}
