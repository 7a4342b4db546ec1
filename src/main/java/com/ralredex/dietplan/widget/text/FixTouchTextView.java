/*
 * A text view whose touch handling can report every event as unconsumed while fixTouch is set, so
 * the parent view gets the chance to handle it.
 */
package com.ralredex.dietplan.widget.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class FixTouchTextView extends TextView {

    /**
     * Defaults to true, so a new view reports its touches as unhandled until this field is
     * cleared.
     */
    public boolean fixTouch = true;

    public FixTouchTextView(Context context) {
        super(context);
    }

    public FixTouchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixTouchTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // The text view still handles the event, but reports it as unhandled while fixTouch is set
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean be = super.onTouchEvent(event);
        if (this.fixTouch){
            // Returning false on a down event means this view is not sent the rest of that
            // gesture.
            return false;
        } else {
            return be;
        }
    }

}
