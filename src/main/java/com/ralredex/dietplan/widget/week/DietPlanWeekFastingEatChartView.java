/*
 * Draws a week chart with one vertical bar per record, hour labels from 0h to 24h down the left
 * and a day label under each bar. setList replaces the records, takes the start time from the plan
 * in use, and invalidates the view. onDraw maps each record's start and end hours onto its bar and
 * marks the selected day with a scaled bitmap. selectedIndex, thumbOffset and drawThumb are read
 * on every draw, so changes to them appear only after a redraw.
 */
package com.ralredex.dietplan.widget.week;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import app.dietplan.util.DietPlanHelper;
import app.state.AppState;
import app.util.CommonUtils;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.repository.bean.using.PlanUsingData;
import com.ralredex.dietplan.repository.room.entity.DietPlanWeekRecordBean;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class DietPlanWeekFastingEatChartView extends View {

    public final List<String> hourLabels;
    public final Paint textPaint;
    /**
     * Bar height in pixels, 120dp. Both the label spacing and the per-hour scale derive from it.
     */
    public final float chartHeight;
    /**
     * Day of the first bar; bar i stands for startTime plus i whole days.
     */
    public long startTime;
    public int selectedIndex;
    public final Bitmap thumbBitmap;
    public final Paint linePaint;
    public final Matrix thumbMatrix;
    public final int orangeColor;
    public final int yellowColor;
    public final int coralColor;
    @NonNull
    public List<DietPlanWeekRecordBean> recordList;

    public boolean drawThumb;
    public float thumbOffset;

    public DietPlanWeekFastingEatChartView(@NonNull Context context) {
        this(context, null);
    }

    public DietPlanWeekFastingEatChartView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DietPlanWeekFastingEatChartView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        hourLabels = CollectionsKt.listOf(new String[]{"0h", "6h", "12h", "18h", "24h"});
        chartHeight = CommonUtils.dpToPx(120F);
        startTime = System.currentTimeMillis();
        drawThumb = true;

        new Rect();
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(CommonUtils.dpToPx(9F));
        textPaint.setColor(CommonUtils.getColor(R.color.dp_app_black_201A29));
        this.textPaint = textPaint;
        Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(CommonUtils.dpToPx(6F));
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        this.linePaint = linePaint;
        thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.dp_app_calendar_icon);
        thumbMatrix = new Matrix();

        orangeColor = Color.parseColor("#FF9000");
        yellowColor = Color.parseColor("#FFE020");
        coralColor = Color.parseColor("#FF7C4A");
        recordList = new ArrayList<>();
    }

    private List<String> getHList() {
        return hourLabels;
    }

    private ArrayList<DietPlanWeekRecordBean> getList() {
        return (ArrayList<DietPlanWeekRecordBean>) recordList;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) {
            return;
        }
        textPaint.setTextAlign(Paint.Align.LEFT);
        // Five labels give four gaps, so each label sits a quarter of chartHeight below the one
        // before, six hours apart. The extra 15px lowers the text onto its line.
        float hStep = chartHeight / (getHList().size() - 1);
        int index = 0;
        for (Object item : getHList()) {
            if (index < 0) {
                continue;
            }
            String label = (String) item;
            canvas.drawText(label, getPaddingLeft(), index * hStep + getPaddingTop() + 15F, textPaint);
            index += 1;
        }
        // Bars start at twice the left padding to leave room for the labels. With no records wStep
        // divides by zero, but the loop below then draws nothing.
        float left = getPaddingLeft() * 2F;
        float wStep = (getMeasuredWidth() - left - getPaddingRight()) / (getList().size());

        // Pixels per hour, so hour h sits at sY + h * wH. With chartHeight at 240px, hour 6 is
        // 60px below the top.
        float wH = chartHeight / 24;

        textPaint.setTextAlign(Paint.Align.CENTER);
        int dayIndex = 0;
        for (Object item : getList()) {
            if (dayIndex < 0) {
                continue;
            }
            DietPlanWeekRecordBean info = (DietPlanWeekRecordBean) item;
            float cX = wStep * (dayIndex + 0.5F) + left;
            float sY = getPaddingTop();
            float eY = getPaddingTop() + chartHeight;
            long thisTime = startTime + 86400000L * dayIndex;
            // The fixed label replaces the weekday name for the day that DietPlanHelper.isSameDay
            // accepts.
            String dateLabel = DietPlanHelper.isSameDay(thisTime) ? "今天" : DietPlanHelper.weekdayName(Long.valueOf(thisTime));
            // Type 1 draws a full coral bar and ignores start and end.
            if (info.getType() == 1) {
                linePaint.setColor(coralColor);
                canvas.drawLine(cX, sY, cX, eY, linePaint);
            } else {
                linePaint.setColor(orangeColor);
                canvas.drawLine(cX, sY, cX, eY, linePaint);
                linePaint.setColor(yellowColor);
                // When start is after end, yellow covers end to start: start 20 and end 8 paint 8h
                // to 20h yellow. Otherwise yellow covers 0 to start and end to 24: start 8 and end
                // 20 leave orange only between 8h and 20h.
                if (info.getStart() > info.getEnd()) {
                    canvas.drawLine(cX, sY + info.getStart() * wH, cX, sY + info.getEnd() * wH, linePaint);
                } else {
                    if (info.getStart() > 0) {
                        canvas.drawLine(cX, sY, cX, sY + info.getStart() * wH, linePaint);
                    }
                    if (info.getEnd() < 24) {
                        canvas.drawLine(cX, sY + info.getEnd() * wH, cX, eY, linePaint);
                    }
                }
            }
            canvas.drawText(dateLabel, cX, eY + CommonUtils.dpToPx(20F), textPaint);
            // marker above the selected day's bar, shifted down by thumbOffset of the chart height
            if (drawThumb && selectedIndex == dayIndex) {
                // Scales the bitmap to 18dp wide, centres it on the bar and lifts it by 80% of its
                // scaled height above the top. thumbOffset 0.5 then moves it half the chart height
                // down.
                float scale = CommonUtils.dpToPx(18f) / thumbBitmap.getWidth();
                thumbMatrix.setScale(scale, scale);
                thumbMatrix.postTranslate(cX - thumbBitmap.getWidth() * scale / 2F, sY - thumbBitmap.getHeight() * scale * 0.8F + chartHeight * thumbOffset);
                canvas.drawBitmap(thumbBitmap, thumbMatrix, linePaint);
            }
            dayIndex += 1;
        }
    }

    /**
     * Does not invalidate, so the change appears on the next redraw.
     */
    public final void setDrawThumb(boolean drawThumb) {
        this.drawThumb = drawThumb;
    }

    public final void setList(ArrayList<DietPlanWeekRecordBean> list) {
        PlanUsingData usingPlan = AppState.usingPlan;
        // Falls back to the current time when no plan is in use or the plan has no start time.
        Long startTime = usingPlan == null ? null : usingPlan.getStartDietTime();
        this.startTime = (startTime == null) ? System.currentTimeMillis() : startTime;
        // Old records are cleared first, so a null or empty list leaves the chart with no bars.
        getList().clear();
        if (list != null && !list.isEmpty()) {
            getList().addAll(list);
        }
        invalidate();
    }

}
