/*
 * Keeps an offscreen ARGB_8888 bitmap of fixed size that a subclass paints through drawContent.
 * prepareBitmap creates the bitmap and canvas when missing, then draws. redraw clears and
 * repaints, or rebuilds both if the bitmap was recycled. After release, redraw does nothing until
 * prepareBitmap runs again.
 */
package app.ui.draw.circle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;

public abstract class BitmapCanvasPainter {
    public final Paint getPaint() {
        if (this.paint == null) {
            // Flag 1 is Paint.ANTI_ALIAS_FLAG; the paint is created once and shared by every
            // drawContent call.
            this.paint = new Paint(1);
        }
        return this.paint;
    }

    public final float radius;
    public final int width;
    public final int height;
    public Bitmap bitmap;
    public Canvas canvas;
    public Paint paint;

    /**
     * Does not draw; a subclass calls prepareBitmap once its own fields are set, because
     * drawContent reads them.
     */
    public BitmapCanvasPainter(int width, int height) {
        this.width = width;
        this.height = height;
        this.radius = (float) this.width / 2.0F;
    }

    public abstract void drawContent(Canvas canvas);

    public final void prepareBitmap() {
        if (this.bitmap == null) {
            this.bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
        }

        if (this.canvas == null) {
            this.canvas = new Canvas(this.bitmap);
        }

        Canvas canvas = this.canvas;
        this.drawContent(canvas);
    }

    public final void redraw() {
        Canvas canvas = this.canvas;
        Bitmap bitmap = this.bitmap;

        if (canvas == null) {
            return;
        }

        if (bitmap != null && bitmap.isRecycled()) {
            this.bitmap = null;
            this.canvas = null;
            this.prepareBitmap();
            return;
        }

        // CLEAR wipes the previous frame to transparent before repainting.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        this.drawContent(canvas);
    }

    public final void release() {
        if (this.canvas != null) {
            this.canvas = null;
        }
        if (this.bitmap != null) {
            if (!this.bitmap.isRecycled()) {
                this.bitmap.recycle();
            }
            this.bitmap = null;
        }
    }
}
