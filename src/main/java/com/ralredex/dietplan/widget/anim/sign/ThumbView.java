package com.ralredex.dietplan.widget.anim.sign;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Thumbs-up icon of the day record that plays a short "well done" bounce after a habit is signed.
 * The animation is driven by animHandler's messages: 0 starts it, 1 to 6 are the following frames
 * (each sends the next one FRAME_DELAY later), 7 ends it and puts the icon back at rest. Callers
 * restart it by clearing the handler, then sending 0 and 7 (delayed) themselves.
 */
public class ThumbView extends AppCompatImageView {

    public static final int MSG_START = 0;
    public static final int MSG_LAST_FRAME = 6;
    public static final int MSG_END = 7;
    public static final long FRAME_DELAY = 100L;

    /** Scale of each frame 0..6: a grow, then a damped bounce back to 1. */
    public static final float[] FRAME_SCALES = {1.0f, 1.3f, 0.85f, 1.15f, 0.95f, 1.05f, 1.0f};
    /** Tilt of each frame 0..6, in degrees. */
    public static final float[] FRAME_ROTATIONS = {0f, -20f, 10f, -10f, 5f, -3f, 0f};

    /** The frame last shown, -1 while at rest. */
    public int currentFrame = -1;

    public final Handler animHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            int what = msg.what;
            if (what >= MSG_START && what <= MSG_LAST_FRAME) {
                showFrame(what);
                if (what < MSG_LAST_FRAME) {
                    sendEmptyMessageDelayed(what + 1, FRAME_DELAY);
                }
            } else if (what == MSG_END) {
                removeCallbacksAndMessages(null);
                reset();
            }
        }
    };

    public ThumbView(@NonNull Context context) {
        this(context, null);
    }

    public ThumbView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThumbView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showFrame(int frame) {
        currentFrame = frame;
        setPivotX(getWidth() / 2f);
        setPivotY(getHeight() / 2f);
        setScaleX(FRAME_SCALES[frame]);
        setScaleY(FRAME_SCALES[frame]);
        setRotation(FRAME_ROTATIONS[frame]);
    }

    /** Back at rest: normal size, upright. */
    public void reset() {
        currentFrame = -1;
        setScaleX(1f);
        setScaleY(1f);
        setRotation(0f);
    }

    public boolean isAnimating() {
        return currentFrame >= 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        animHandler.removeCallbacksAndMessages(null);
        reset();
        super.onDetachedFromWindow();
    }
}
