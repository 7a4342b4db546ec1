/*
 * Draws three year-month labels on one text line: the center month in the middle and its
 * neighbouring months at the left and right edges, the side labels in a different color. Each
 * label is the year followed by 年, then the month followed by 月. setCenterDate sets the center and
 * derives both neighbours with year rollover, then redraws. onSizeChanged computes the shared
 * baseline textLien. The plain setters change single fields and neither recompute neighbours nor
 * redraw.
 */
package com.ralredex.dietplan.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.textutil.StringHelper;
import app.util.BodyUtils;

public final class WaterMonthView extends View {
    public int centerYear;
    public int centerMonth;
    public int preYear;
    /**
     * Year and month (beforMonth) of the month after centerMonth, as set by setCenterDate.
     */
    public int beforYear;
    public int preMonth;
    public int beforMonth;
    /**
     * Baseline y shared by all three labels; it stays 0 until the first size change.
     */
    public float textLien;

    public WaterMonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WaterMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WaterMonthView(Context context) {
        super(context);
    }

    /**
     * Every getter builds a new Paint, so onDraw creates fresh paints on each frame; flag 1 is
     * anti-aliasing.
     */
    public final Paint getLinePaint() {
        Paint paint = new Paint(1);
        paint.setColor(Color.parseColor("#FF182238"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3.0F);
        return paint;
    }

    public final Paint getCenterMonthPaint() {
        Paint paint = new Paint(1);
        paint.setColor(Color.parseColor("#FF182238"));
        paint.setTextSize(BodyUtils.dpToPx(12.0F));
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    public final Paint getSidePaint() {
        Paint paint = new Paint(1);
        paint.setColor(Color.parseColor("#30182238"));
        paint.setTextSize(BodyUtils.dpToPx(12.0F));
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    // Sets the centered month and derives the previous and next month around it
    public final void setCenterDate(int year, int centerMonth) {
        this.centerYear = year;
        this.centerMonth = centerMonth;
        // Month 1 gives preMonth 12 of the previous year, and month 12 gives beforMonth 1 of the
        // next year; other months keep the same year.
        if (centerMonth - 1 > 0) {
            this.preYear = year;
            this.preMonth = centerMonth - 1;
        } else {
            this.preYear = year - 1;
            this.preMonth = 12;
        }

        if (centerMonth + 1 <= 12) {
            this.beforYear = year;
            this.beforMonth = centerMonth + 1;
        } else {
            this.beforYear = year + 1;
            this.beforMonth = 1;
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        StringBuilder sideText;
        super.onDraw(canvas);
        if (canvas != null) {
            StringBuilder centerText = (new StringBuilder()).append(this.centerYear).append('年');
            // With center alignment, x at half the width centers the label horizontally.
            canvas.drawText(StringHelper.appendIntChar(centerText, this.centerMonth, '月'), (float)this.getWidth() / 2.0F, this.textLien, this.getCenterMonthPaint());
        }

        if (canvas != null) {
            sideText = (new StringBuilder()).append(this.preYear).append('年');
            // Side labels are centered on x 0 and on the full width, so half of each label lies
            // outside the view.
            canvas.drawText(StringHelper.appendIntChar(sideText, this.preMonth, '月'), 0.0F, this.textLien, this.getSidePaint());
        }
        if (canvas == null) return;
        sideText = (new StringBuilder()).append(this.beforYear).append('年');
        canvas.drawText(StringHelper.appendIntChar(sideText, this.beforMonth, '月'), (float)this.getWidth(), this.textLien, this.getSidePaint());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Centers the font's top-to-bottom box vertically, then moves down by the ascent to reach
        // the baseline. For example h 100, box 20 and ascent -15 give (100-20)/2 + 15 = 55.
        this.textLien = ((float)h - (this.getCenterMonthPaint().getFontMetrics().bottom - this.getCenterMonthPaint().getFontMetrics().top)) / 2.0F - this.getCenterMonthPaint().getFontMetrics().ascent;
    }

    public final int getCenterYear() {
        return this.centerYear;
    }

    public final void setCenterYear(int centerYear) {
        // The neighbours stay unchanged here; setCenterDate keeps all three labels consistent.
        this.centerYear = centerYear;
    }

    public final int getCenterMonth() {
        return this.centerMonth;
    }

    public final void setCenterMonth(int centerMonth) {
        this.centerMonth = centerMonth;
    }

    public final int getPreYear() {
        return this.preYear;
    }

    public final void setPreYear(int preYear) {
        this.preYear = preYear;
    }

    public final int getBeforYear() {
        return this.beforYear;
    }

    public final void setBeforYear(int beforYear) {
        this.beforYear = beforYear;
    }

    public final int getPreMonth() {
        return this.preMonth;
    }

    public final void setPreMonth(int preMonth) {
        this.preMonth = preMonth;
    }

    public final int getBeforMonth() {
        return this.beforMonth;
    }

    public final void setBeforMonth(int beforMonth) {
        this.beforMonth = beforMonth;
    }

    public final float getTextLien() {
        return this.textLien;
    }

    public final void setTextLien(float textLien) {
        this.textLien = textLien;
    }
}
