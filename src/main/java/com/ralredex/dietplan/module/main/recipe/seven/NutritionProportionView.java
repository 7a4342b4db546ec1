/*
 * Draws a ring chart. A gray full circle is drawn first as the background, then one round-capped
 * arc per NutritionSegment, each sweeping its share of 360 degrees from where the previous arc
 * ended. setNutritionData stores the list and invalidates the view so onDraw repaints with it.
 * Both paints use the same 20dp stroke width, and the ring fits the smaller of the view's
 * half-width and half-height.
 */
package com.ralredex.dietplan.module.main.recipe.seven;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

public class NutritionProportionView extends View {

    /**
     * 营养成分数据集
     */
    public List<NutritionSegment> segments;
    /**
     * 背景圆环画笔
     */
    public Paint backgroundPaint;
    /**
     * 营养成分分割圆环画笔
     */
    public Paint arcPaint;
    /**
     * 圆环的外接矩形
     */
    public RectF arcBounds;
    /**
     * 环形宽度
     */
    public int strokeWidth = (int) (20.0f * Resources.getSystem().getDisplayMetrics().density + 0.5f);

    public NutritionProportionView(Context context) {
        this(context, null);
    }

    public NutritionProportionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NutritionProportionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Field initializers run before this constructor body, so strokeWidth is already set when
        // initPaints copies it into both paints.
        initPaints();
    }

    /**
     * 初始化画笔
     */
    public final void initPaints() {
        // 背景圆环画笔
        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.GRAY);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);

        // 营养成分分割圆环画笔
        arcPaint = new Paint();
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        // Round caps extend each arc end by half the stroke width, so neighbouring segments
        // overlap slightly at their joins.
        arcPaint.setStrokeCap(Paint.Cap.ROUND);

        // 初始化圆环的外接矩形
        arcBounds = new RectF();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 坐标系
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        // 圆环半径
        float radius = Math.min(centerX, centerY) - backgroundPaint.getStrokeWidth() / 2;

        // 绘制背景淡色圆环
        canvas.drawCircle(centerX, centerY, radius, backgroundPaint);

        // 设置 arcBounds 坐标系 圆形的左上角点的坐标 + 右下角点的坐标
        arcBounds.set(centerX - radius, centerY - radius,
                centerX + radius, centerY + radius);

        // With a null or empty list, only the background ring is drawn.
        if (segments == null || segments.isEmpty()) {
            return;
        }

        // 计算绘制每一个营养成分分割线
        float startAngle = -90f;
        for (NutritionSegment seg : segments) {
            // 计算每一个营养成分占比的角度
            float sweepAngle = seg.proportion * 360f;
            arcPaint.setColor(seg.color);
            // 绘制每一个营养成分的圆弧
            canvas.drawArc(arcBounds, startAngle, sweepAngle, false, arcPaint);
            startAngle += sweepAngle;
        }
    }

    /**
     * 外部数据绑定
     *
     * @param data 营养成分数据集
     */
    public void setNutritionData(List<NutritionSegment> data) {
        // The list is kept as given, so later changes to it appear on the next draw.
        this.segments = data;
        // invalidate schedules onDraw on the UI thread, which picks up the new segments.
        invalidate();
    }

    /**
     * 营养成分环形分段数据
     */
    public static class NutritionSegment {
        // 营养成分占比
        public float proportion;
        // 营养成分颜色
        public int color;

        public NutritionSegment(String label, float p, int color) {
            this.proportion = p;
            this.color = color;
        }
    }
}
