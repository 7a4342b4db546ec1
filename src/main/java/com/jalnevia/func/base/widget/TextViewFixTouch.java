package com.jalnevia.func.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView for list rows that hold clickable spans. It consumes a touch only when the touch hits
 * a span (the movement method sets linkHit), so taps elsewhere reach the row's own click
 * listener.
 */
public class TextViewFixTouch extends AppCompatTextView {

    /**
     * Set by SearchListAdapter.SpanClickMovementMethod when the current touch hit a span.
     */
    public boolean linkHit;

    public TextViewFixTouch(Context context) {
        super(context);
    }

    public TextViewFixTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewFixTouch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        linkHit = false;
        super.onTouchEvent(event);
        return linkHit;
    }

    /**
     * A movement method makes the view focusable; reporting no focusable child keeps the row
     * clickable as a whole.
     */
    @Override
    public boolean hasFocusable() {
        return false;
    }
}
