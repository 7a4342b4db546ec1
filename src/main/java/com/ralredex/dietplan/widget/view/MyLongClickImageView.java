/*
 * Reports single taps to an OnCallbackListener by feeding the view's touch events through a
 * GestureDetectorCompat. The listener is stored by setOnSingleLongClickListener and called from
 * the detector's onSingleTapUp callback, while the other gesture callbacks do nothing with their
 * events.
 */
package com.ralredex.dietplan.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.GestureDetectorCompat;

public final class MyLongClickImageView extends AppCompatImageView {
    public OnCallbackListener clickListener;

    public MyLongClickImageView(Context context) {
        this(context, null, 0);
    }

    public MyLongClickImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyLongClickImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void setOnSingleLongClickListener(OnCallbackListener listener) {
        this.clickListener = listener;
    }


    /**
     * Created lazily by getGestureDetector.
     */
    private GestureDetectorCompat gestureDetector;

    /**
     * Builds the detector on first call and reuses it, so gesture state is kept from one call to
     * the next.
     */
    private final GestureDetectorCompat getGestureDetector() {
        if (gestureDetector == null) {
            gestureDetector = new GestureDetectorCompat(this.getContext(), new Listener());
        }
        return gestureDetector;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super.onTouchEvent only sees events the detector reports as unhandled, so the press,
        // claimed by onDown, never reaches the base image view's own handling.
        return getGestureDetector().onTouchEvent(event) || super.onTouchEvent(event);
    }

    public interface OnCallbackListener {
        void onCall();
    }

    // Click listener
    private final class Listener implements GestureDetector.OnGestureListener {
        /**
         * Returning true on a press makes the detector report it as handled, which keeps this view
         * receiving the later events of the gesture.
         */
        @Override
        public boolean onDown(MotionEvent event) {
            return true;
        }

        @Override
        public void onShowPress(MotionEvent event) {}

        /**
         * GestureDetector calls this only for a quick tap; a press that becomes a scroll or a long
         * press does not arrive here.
         */
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            OnCallbackListener listener = clickListener;
            if (listener != null) {
                listener.onCall();
            }

            // The tap counts as handled even when no listener is set.
            return true;
        }

        /**
         * Scroll and fling events are reported as unhandled, so they fall through to
         * super.onTouchEvent.
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent event) {}

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    }
}
