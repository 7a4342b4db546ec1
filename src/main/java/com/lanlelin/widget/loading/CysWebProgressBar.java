package com.lanlelin.widget.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Thin loading line drawn across the top of a web page: its filled width follows the page's load
 * progress (0–100) and it hides itself once the page reaches 100.
 */
public class CysWebProgressBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mProgress;

    public CysWebProgressBar(Context context) {
        this(context, null);
    }

    public CysWebProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CysWebProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#FF4CAF50"));
    }

    /**
     * Values are clamped to 0–100. Reaching 100 hides the bar; any lower value shows it again.
     */
    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        setVisibility(mProgress >= 100 ? GONE : VISIBLE);
        invalidate();
    }

    /**
     * The web client's form (CysWebViewClient passes 2f at page start and 100f at page end).
     */
    public void setProgress(float progress) {
        setProgress(Math.round(progress));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float right = getWidth() * (mProgress / 100f);
        if (right > 0) {
            canvas.drawRect(0, 0, right, getHeight(), mPaint);
        }
    }
}
