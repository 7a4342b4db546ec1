package com.jalnevia.func.base.widget.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Tab line of the calorie pages: MagicIndicator's line, optionally filled with a left-to-right
 * gradient (setGradientColors) instead of one colour.
 */
public class RecipeLinePagerIndicator extends LinePagerIndicator {

    private final Paint gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] gradientColors;

    public RecipeLinePagerIndicator(Context context) {
        super(context);
        gradientPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Colours from the line's left end to its right end; fewer than two colours turn the gradient
     * off.
     */
    public void setGradientColors(Integer... colors) {
        if (colors == null || colors.length < 2) {
            gradientColors = null;
        } else {
            gradientColors = new int[colors.length];
            for (int i = 0; i < colors.length; i++) {
                gradientColors[i] = colors[i];
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // the plain line places itself; the gradient is laid over the same bounds
        super.onDraw(canvas);
        RectF line = getLineRect();
        if (gradientColors == null || line.width() <= 0f || line.height() <= 0f) {
            return;
        }
        gradientPaint.setShader(new LinearGradient(line.left, 0f, line.right, 0f,
                gradientColors, null, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(line, getRoundRadius(), getRoundRadius(), gradientPaint);
    }
}
