/*
 * Draws a round image with a ring-shaped progress indicator around it. The constructor reads the
 * progress, colors and stroke width from XML attributes. onDraw paints a white disc, then the
 * image itself, then an optional full track ring, then the progress arc. A single Paint is shared
 * by every drawing step, so each step sets its own style, color and alpha before drawing.
 */
package com.ralredex.dietplan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.util.CommonUtils;

import com.ralredex.dietplan.R;

public final class ImageProgressView extends AppCompatImageView  {
    public float progress;// 进度，取值区间：0~1
    public float progressAlpha = 1;// 进度不同时的透明度，默认1:不透明，0：透明，0~1：半透明
    /**
     * Shared by all draw calls in onDraw; stroke width and cap are set once in the constructor and
     * by setProgressWidth.
     */
    public final Paint paint = new Paint(1);
    public int progressBgColor;
    public int progressColor;
    public float progressWidth;

    public final float getProgress() {
        return this.progress;
    }

    public final float getProgressAlpha() {
        return this.progressAlpha;
    }

    public final int getProgressBgColor() {
        return this.progressBgColor;
    }

    public final int getProgressColor() {
        return this.progressColor;
    }

    public final float getProgressWidth() {
        return this.progressWidth;
    }

    public ImageProgressView(Context context) {
        this(context, (AttributeSet)null, 0);

    }

    public ImageProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public ImageProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Values not given in XML fall back to the defaults passed below; the array must be
        // recycled once read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressImageView, defStyleAttr, 0);
        this.setProgress(typedArray.getFloat(R.styleable.ProgressImageView_piProgress, 0.0F));
        this.progressBgColor = typedArray.getColor(R.styleable.ProgressImageView_piBgColor, 0);
        this.progressColor = typedArray.getColor(R.styleable.ProgressImageView_piColor, this.getResources().getColor(2131099765));
        // Default ring thickness is 4dp when piWidth is absent.
        this.progressWidth = typedArray.getDimension(R.styleable.ProgressImageView_piWidth, CommonUtils.dpToPx((float)4));
        typedArray.recycle();
        // Round caps give both ends of the progress arc rounded tips.
        this.paint.setStrokeWidth(this.progressWidth);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Color -1 is opaque white, filled as a disc of radius width/2 behind the image.
        this.paint.setColor(-1);
        this.paint.setStyle(Paint.Style.FILL);
        if (canvas != null) {
            canvas.drawCircle((float)this.getWidth() / (float)2, (float)this.getHeight() / (float)2, (float)this.getWidth() / (float)2, this.paint);
        }

        super.onDraw(canvas);
        // Strokes are centered on their path, so insetting by half the width keeps the ring inside
        // the view; a 4dp stroke is inset 2dp.
        float widthPadding = this.progressWidth / (float)2;
        this.paint.setStyle(Paint.Style.STROKE);
        // The track ring is chosen here: below full alpha it is drawn in progressColor at that
        // alpha; otherwise it uses progressBgColor, or is skipped when that is 0.
        if (this.progressAlpha < (float)1) {
            this.paint.setColor(this.progressColor);
            // Example: progressAlpha 0.5 gives (int)127.5 = 127.
            this.paint.setAlpha((int)(this.progressAlpha * (float)255));
            if (canvas != null) {
                canvas.drawCircle((float)this.getWidth() / (float)2, (float)this.getHeight() / (float)2, (float)this.getWidth() / (float)2 - widthPadding, this.paint);
            }

            // Restores full opacity on the shared paint before the arc is drawn.
            this.paint.setAlpha(255);
        } else if (this.progressBgColor != 0) {
            this.paint.setColor(this.progressBgColor);
            if (canvas != null) {
                canvas.drawCircle((float)this.getWidth() / (float)2, (float)this.getHeight() / (float)2, (float)this.getWidth() / (float)2 - widthPadding, this.paint);
            }
        }

        this.paint.setColor(this.progressColor);
        if (canvas != null) {
            // Starts at -90 degrees (12 o'clock) and sweeps clockwise; progress 0.25 sweeps 90
            // degrees, ending at 3 o'clock.
            canvas.drawArc(widthPadding, widthPadding, (float)this.getWidth() - widthPadding, (float)this.getHeight() - widthPadding, -90.0F, this.progress * (float)360, false, this.paint);
        }
    }

    public final void setProgress(float value) {
        // Requests a redraw only when the value actually changes.
        if (this.progress != value) {
            this.progress = value;
            this.invalidate();
        } else {
            this.progress = value;
        }

    }

    public final void setProgressAlpha(float value) {
        this.progressAlpha = value;
    }

    public final void setProgressBgColor(int value) {
        this.progressBgColor = value;
    }

    public final void setProgressColor(int value) {
        this.progressColor = value;
    }

    public final void setProgressWidth(float value) {
        // Also updates the shared paint, so the next draw uses the new stroke width.
        this.progressWidth = value;
        this.paint.setStrokeWidth(value);
    }
}
