/*
 * Custom view that draws a full background ring and, over it, a round-capped arc whose length
 * follows percent. Field initializers run before initPaints, so the paints take the default stroke
 * width and background colour. onDraw recomputes the geometry from the current size on every pass.
 */
package com.ralredex.dietplan.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView extends View {
    public Paint bgPaint;
    public Paint progressPaint;
    public RectF rectF;

    /**
     * 8 dp in pixels, rounded: at density 2.75 this is 22 + 0.5, truncated to 22.
     */
    public int strokeWidth = (int)(8 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    public int progressColor = Color.parseColor("#FF9000");
    public int bgColor = Color.parseColor("#F5F5F5");
    public float percent;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void initPaints() {
        bgPaint = new Paint();
        // The background colour is copied into the paint only here, so later changes to bgColor do
        // not show; progressColor is reapplied in every onDraw.
        bgPaint.setColor(bgColor);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        rectF = new RectF();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        // Subtracting half the stroke keeps the ring inside the view: a 200x100 view with a 22 px
        // stroke gives centre (100, 50) and radius 39.
        float radius = Math.min(centerX, centerY) - bgPaint.getStrokeWidth() / 2;

        // 绘制背景圆
        canvas.drawCircle(centerX, centerY, radius, bgPaint);

        // 设置圆弧的区域
        rectF.set(
                centerX - radius,
                centerY - radius,
                centerX + radius,
                centerY + radius
        );

        // 计算圆弧的角度
        float sweepAngle = percent * 360;

        // 绘制进度圆弧
        progressPaint.setColor(progressColor);
        // -90 starts the arc at twelve o'clock and it runs clockwise; percent 0.25 gives 90
        // degrees.
        canvas.drawArc(rectF, -90, sweepAngle, false, progressPaint);
    }

    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
    }

    public void setPercentColor(int percent) {
        invalidate();
    }
}
