/*
 * A square ring view. It draws a faint full background circle, then a rounded progress arc that
 * starts at the top and runs clockwise. The arc length comes from a millisecond duration, with 12
 * hours filling one full turn. The height always equals the measured width, and both rings share
 * one stroke width, converted from 14 dp with the system display density.
 */
package com.ralredex.dietplan.module.main.month;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class EatDetailProgressView extends View {
    public Paint backgroundPaint;
    public Paint progressPaint;
    public float sweepAngle;
    public float strokeWidth;

    public EatDetailProgressView(Context context) {
        this(context, null);
    }

    public EatDetailProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public final void initPaints() {
        // 设置背景线条的宽度
        strokeWidth = (int) (14 * Resources.getSystem().getDisplayMetrics().density + 0.5f); // 14dp

        // 画背景圆环的画笔
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setColor(0x2322D7CC); // 背景颜色
        backgroundPaint.setStrokeWidth(strokeWidth); // 背景环宽度

        // 画进度圆环的画笔
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(0xFF22D7CC); // 进度环颜色
        progressPaint.setStrokeWidth(strokeWidth); // 进度宽度
        progressPaint.setStrokeCap(Paint.Cap.ROUND); // 设置进度圆环头部为圆角
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 计算圆环的边框宽度，确保背景环和进度环能够完整绘制
        RectF rectF = new RectF(strokeWidth / 2, strokeWidth / 2, getWidth() - strokeWidth / 2, getHeight() - strokeWidth / 2);

        // 画背景圆环
        canvas.drawArc(rectF, 0, 360, false, backgroundPaint);

        // 画进度圆环（从顶部开始顺时针）
        canvas.drawArc(rectF, -90, sweepAngle, false, progressPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored, so the view is sized from the width spec alone.
        int height = width; // 控制为正方形
        setMeasuredDimension(width, height);
    }

    // 按毫秒设置进度，12小时为一整圈
    public void setProgressHour(float h) {
        // 12小时总时长（毫秒）
        float totalHours = 4.32E7f;
        // Example: 6 h is 2.16E7 ms, and 2.16E7 × 360 / 4.32E7 = 180 degrees, a half ring.
        sweepAngle = (h * 360) / totalHours;

        // Anything over 12 hours is capped at a full circle.
        if (sweepAngle > 360){
            sweepAngle = 360;
        }

        invalidate(); // 重绘界面
    }

}
