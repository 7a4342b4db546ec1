/*
 * Draws a filled circle in the chosen color with a diameter equal to the view's width. A color of
 * 0 draws nothing.
 */
package com.ralredex.dietplan.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public final class CircleView extends View {

    public CircleView(Context context) {
        this(context, null, 0);
    }

    public CircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final Paint paint = new Paint(1);

    public int circleColor = 0;

    public final int getCircleColor() {
        return this.circleColor;
    }

    public final void setCircleColor(int it) {
        // Only stored; the new color shows on the next draw.
        this.circleColor = it;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (canvas != null) {
            if (circleColor != 0) {
                paint.setColor(circleColor);
                // The center's y also uses the width, so the circle touches the top edge and
                // leaves space below it in a view taller than it is wide.
                canvas.drawCircle(getWidth() / 2.0F, getWidth() / 2.0F, getWidth() / 2.0F, paint);
            }
        }
    }
}
