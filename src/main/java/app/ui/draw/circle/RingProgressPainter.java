/*
 * Paints a progress ring into the inherited bitmap. It draws a full circle in backgroundColor,
 * then an arc in progressColor from twelve o'clock, sweeping clockwise by progress × 360 degrees.
 * setColors and setProgress repaint only when a value changes.
 */
package app.ui.draw.circle;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class RingProgressPainter extends BitmapCanvasPainter {
    public int progressColor;
    public int backgroundColor;

    public RingProgressPainter(int width, int height, int backgroundColor, int progressColor, float strokeWidth, boolean useRoundCap, int defaultsMask) {
        super(width, height);

        // bits 16 and 32 of defaultsMask select the default stroke width and cap
        if ((defaultsMask & 16) != 0) {
            strokeWidth = -1;
        }

        if ((defaultsMask & 32) != 0) {
            useRoundCap = true;
        }

        this.backgroundColor = backgroundColor;
        this.progressColor = progressColor;
        this.strokeWidth = strokeWidth;

        // Only a positive width turns on stroking. Otherwise the paint keeps its fill style, and
        // drawContent draws a filled disc and a pie wedge.
        if (strokeWidth > 0) {
            this.getPaint().setStyle(Paint.Style.STROKE);
            this.getPaint().setStrokeWidth(strokeWidth);
            if (useRoundCap) {
                this.getPaint().setStrokeCap(Paint.Cap.ROUND);
            }
        }

        this.prepareBitmap();
    }

    public final float strokeWidth;
    public float progress;

    @Override
    public void drawContent(Canvas canvas) {
        this.getPaint().setColor(this.backgroundColor);
        float halfStroke = this.strokeWidth / 2.0F;
        canvas.drawCircle(this.radius, this.radius, this.radius - halfStroke, this.getPaint());

        this.getPaint().setColor(this.progressColor);
        // Progress above 1 still draws one full circle, and 0.25 sweeps 90 degrees, twelve to
        // three o'clock. useCenter is true only for a negative width, which closes the wedge to
        // the centre.
        canvas.drawArc(halfStroke, halfStroke, this.width - halfStroke, this.height - halfStroke, -90.0F, Math.min(this.progress, 1.0F) * 360.0F, this.strokeWidth < 0.0F, this.getPaint());
    }

    public final void setColors(int backgroundColor, int progressColor) {
        if (this.backgroundColor == backgroundColor) {
            if (this.progressColor == progressColor) {
                return;
            }
        }

        this.backgroundColor = backgroundColor;
        this.progressColor = progressColor;
        this.redraw();
    }

    public final void setProgress(float progress) {
        if (this.progress == progress) {
            return;
        }

        this.progress = progress;
        this.redraw();
    }

}
