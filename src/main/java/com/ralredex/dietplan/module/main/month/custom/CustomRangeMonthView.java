/*
 * Draws each day cell of a month calendar as a ring with a progress arc, a label inside it and the
 * day number beneath it, plus a range-highlight band behind the cell. The static
 * MonthItemView.loadState chooses between two parallel paint sets and data sources. A value of 0
 * uses the primary paints and getMarkedDate, and any other value uses the secondary paints and
 * getDateStat. The paints are fields shared by every cell, so each draw path first calls the
 * matching apply…State method to reset colours and alphas for that cell's month and paused flag.
 * drawPrimaryDay also publishes today's cell bounds through MonthItemView's static fields.
 */
package com.ralredex.dietplan.module.main.month.custom;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.format.DateFormat;

import c.l.a.c.b.elapsed.ElapsedHours;

import com.ralredex.dietplan.module.main.month.MonthItemView;
import com.ralredex.dietplan.widget.calendar.Calendar;
import com.ralredex.dietplan.widget.calendar.RangeMonthView;

import java.util.Date;

public class CustomRangeMonthView extends RangeMonthView {
    public Paint textPaint;

    public Paint primaryOutlinePaint;
    public Paint primarySelectedOutlinePaint;
    public Paint primaryFillPaint;
    public Paint primaryEndPaint;

    public Paint secondaryOutlinePaint;
    public Paint secondarySelectedOutlinePaint;
    public Paint secondaryFillPaint;
    public Paint secondaryEndPaint;

    /**
     * Per-corner radii in Path order (top-left, top-right, bottom-right, bottom-left, each an x,y
     * pair). leftRadii rounds only the two left corners and rightRadii only the two right ones,
     * each with 200 px.
     */
    public float[] leftRadii = new float[]{200, 200, 0, 0, 0, 0, 200, 200};
    public float[] rightRadii = new float[]{0, 0, 200, 200, 200, 200, 0, 0};
    /**
     * Converts dp to whole pixels with round-to-nearest. At density 2.0, 6 dp gives (int)12.5 = 12
     * px and 5 dp gives 10 px.
     */
    public int sidePadding = (int) (6 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    public int strokeWidth = (int) (5 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    public int topMargin = (int) (3 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    public int edgeHeight = (int) (5 * Resources.getSystem().getDisplayMetrics().density + 0.5f);

    /**
     * Builds every paint once. The outline and fill colours set here are reset per cell by the
     * apply…State methods, while the other paints only have their alpha changed there.
     */
    public CustomRangeMonthView(Context context) {
        super(context);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setColor(0xFF163F59);
        textPaint.setTextSize((int) (12 * Resources.getSystem().getDisplayMetrics().density + 0.5f));
        textPaint.setTextAlign(Paint.Align.CENTER);

        primaryOutlinePaint = new Paint();
        primaryOutlinePaint.setAntiAlias(true);
        primaryOutlinePaint.setStyle(Paint.Style.STROKE);
        primaryOutlinePaint.setColor(0x3022D7CC);
        primaryOutlinePaint.setStrokeWidth(strokeWidth);

        primarySelectedOutlinePaint = new Paint();
        primarySelectedOutlinePaint.setAntiAlias(true);
        primarySelectedOutlinePaint.setStyle(Paint.Style.STROKE);
        primarySelectedOutlinePaint.setColor(0xFF22D7CC);
        primarySelectedOutlinePaint.setStrokeWidth(strokeWidth);
        // ROUND cap gives the partial progress arc rounded ends; the faint base ring is always a
        // closed circle, so its paint keeps the default cap.
        primarySelectedOutlinePaint.setStrokeCap(Paint.Cap.ROUND);

        primaryFillPaint = new Paint();
        primaryFillPaint.setAntiAlias(true);
        primaryFillPaint.setStyle(Paint.Style.FILL);
        primaryFillPaint.setColor(0x1E22D7CC);

        primaryEndPaint = new Paint();
        primaryEndPaint.setAntiAlias(true);
        primaryEndPaint.setStyle(Paint.Style.FILL);
        primaryEndPaint.setColor(0xFF22D7CC);

        secondaryOutlinePaint = new Paint();
        secondaryOutlinePaint.setAntiAlias(true);
        secondaryOutlinePaint.setStyle(Paint.Style.STROKE);
        secondaryOutlinePaint.setColor(0x308484F8);
        secondaryOutlinePaint.setStrokeWidth(strokeWidth);

        secondarySelectedOutlinePaint = new Paint();
        secondarySelectedOutlinePaint.setAntiAlias(true);
        secondarySelectedOutlinePaint.setStyle(Paint.Style.STROKE);
        secondarySelectedOutlinePaint.setColor(0xFF8484F8);
        secondarySelectedOutlinePaint.setStrokeWidth(strokeWidth);
        secondarySelectedOutlinePaint.setStrokeCap(Paint.Cap.ROUND);

        secondaryFillPaint = new Paint();
        secondaryFillPaint.setAntiAlias(true);
        secondaryFillPaint.setStyle(Paint.Style.FILL);
        secondaryFillPaint.setColor(0x1E8484F8);

        secondaryEndPaint = new Paint();
        secondaryEndPaint.setAntiAlias(true);
        secondaryEndPaint.setStyle(Paint.Style.FILL);
        secondaryEndPaint.setColor(0xFF8484F8);
    }

    @Override
    public void configurePaints() {
        int radius = Math.min(cellWidth, cellHeight) / 5;

        strokePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public boolean drawSelectionBackground(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected, boolean isCurrent) {
        // Only loadState 0 selects the primary set; every other value falls through to the
        // secondary set. Both paths return false.
        if (MonthItemView.loadState == 0) {
            drawPrimaryBackground(canvas, calendar, x, y, isSelected, isCurrent);
            return false;
        }
        drawSecondaryBackground(canvas, calendar, x, y, isSelected, isCurrent);
        return false;
    }

    @Override
    public void drawItem(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected, boolean isCurrentDay) {
        if (MonthItemView.loadState == 0) {
            drawPrimaryDay(canvas, calendar, x, y);
        } else {
            drawSecondaryDay(canvas, calendar, x, y);
        }
    }

    /**
     * Draws one primary cell. It draws the base ring, then either a full ring with connector bars
     * or a partial arc when a mark exists, then the day number below the ring and the mark's label
     * (or "0") at the ring's centre.
     */
    public final void drawPrimaryDay(Canvas canvas, Calendar calendar, int x, int y) {
        // Only this primary path writes today's position and size into MonthItemView; while
        // loadState is non-zero those fields keep their last values.
        if (calendar.isCurrentDay()) {
            MonthItemView.itemX = x;
            MonthItemView.itemY = y;
            MonthItemView.itemWidth = cellWidth;
            MonthItemView.itemHeight = cellHeight;
        }

        ElapsedHours elapsedHours = MonthItemView.getMarkedDate(calendar);
        boolean isCurrentMonth = calendar.isCurrentMonth();
        // A null result means the day has no mark; paused is read only when one exists.
        boolean isPaused = elapsedHours != null && elapsedHours.paused;
        // Must run before any drawing below, because the shared paints still carry the alpha and
        // colours set for the previous cell.
        applyPrimaryState(isCurrentMonth, isPaused);

        // Insetting by half the stroke keeps the stroke, which straddles the path, inside the side
        // padding; bottom is top plus the width, so the oval is a circle. Example: with cellWidth
        // 100, sidePadding 12 and strokeWidth 10, left = x+17, right = x+83, giving a 66 px
        // diameter.
        int left = x + sidePadding + strokeWidth / 2;
        int top = y + topMargin + strokeWidth / 2;
        int right = x + cellWidth - sidePadding - strokeWidth / 2;
        int bottom = top + (right - left);
        RectF ringRect = new RectF(left, top, right, bottom);

        // The faint full ring is drawn first so the stronger arc below paints over it.
        canvas.drawArc(ringRect, 0.0f, 360.0f, false, primaryOutlinePaint);

        if (elapsedHours != null) {
            // Bars are edgeHeight tall and centred on the ring's middle. One runs from the cell's
            // left edge to the ring, the other from the ring to the cell's right edge.
            RectF rectLeft = new RectF(x, ringRect.centerY() - edgeHeight / 2, ringRect.left, ringRect.centerY() + edgeHeight / 2);
            RectF rectRight = new RectF(ringRect.right, ringRect.centerY() - edgeHeight / 2, x + cellWidth, ringRect.centerY() + edgeHeight / 2);

            // An active mark draws a full ring starting at 12 o'clock plus the right bar;
            // otherwise the arc length follows the elapsed time.
            if (elapsedHours.active) {
                canvas.drawArc(ringRect, -90, 360, false, primarySelectedOutlinePaint);
                canvas.drawRect(rectRight, primaryEndPaint);
            } else {
                long elapsed = elapsedHours.elapsedMillis;
                // a full circle stands for 12 hours
                float sweep = Math.max(elapsed * 360L / 43200000L, 5.0f);
                canvas.drawArc(ringRect, -90, sweep, false, primarySelectedOutlinePaint);
            }

            // The left bar depends only on changed being false, independently of active.
            if (!elapsedHours.changed) {
                canvas.drawRect(rectLeft, primaryEndPaint);
            }
        }

        // The day number sits 16 dp below the ring's bottom and uses the superclass paint
        // startDate; cellWidth/2 is integer division.
        float textY = ringRect.bottom + (int) (16 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        float centerX = cellWidth / 2 + x;

        int day = calendar.getDay();
        canvas.drawText(String.valueOf(day), centerX, textY, startDate);

        long mills = calendar.getTimeInMillis();

        // Builds a yyyyMMdd key from the cell's millis to look the mark up in
        // MonthItemView.markedDates. If formatting throws, the stack trace is printed and rawValue
        // keeps its initial value.
        String rawValue = "";
        String pattern = "yyyyMMdd";

        try {
            Date date = new Date();
            date.setTime(mills);
            rawValue = DateFormat.format(pattern, date.getTime()).toString();
        } catch (Throwable t) {
            t.printStackTrace();
        }

        String text;
        if (elapsedHours != null) {
            // The label is fetched from markedDates by the date key rather than from elapsedHours.
            // The +4 dp offset lowers the baseline so the centre-aligned text sits roughly in the
            // ring's middle.
            text = MonthItemView.markedDates.get(rawValue).formatLabel();
            canvas.drawText(text, centerX, ringRect.centerY() + (int) (4 * Resources.getSystem().getDisplayMetrics().density + 0.5f), textPaint);
        } else {
            // Cells without a mark show "0".
            text = "0";
            canvas.drawText(text, centerX, ringRect.centerY() + (int) (4 * Resources.getSystem().getDisplayMetrics().density + 0.5f), textPaint);
        }
    }

    /**
     * Same geometry and drawing order as drawPrimaryDay, but it reads getDateStat, uses the
     * secondary paints and leaves MonthItemView's position fields untouched.
     */
    public final void drawSecondaryDay(Canvas canvas, Calendar calendar, int x, int y) {
        ElapsedHours elapsedHours = MonthItemView.getDateStat(calendar);
        boolean isCurrentMonth = calendar.isCurrentMonth();
        boolean isPaused = elapsedHours != null && elapsedHours.paused;
        // Resets the shared secondary paints for this cell before anything is drawn.
        applySecondaryState(isCurrentMonth, isPaused);

        int left = x + sidePadding + strokeWidth / 2;
        int top = y + topMargin + strokeWidth / 2;
        int right = x + cellWidth - sidePadding - strokeWidth / 2;
        int bottom = top + (right - left);
        RectF ringRect = new RectF(left, top, right, bottom);

        canvas.drawArc(ringRect, 0.0f, 360.0f, false, secondaryOutlinePaint);

        if (elapsedHours != null) {
            RectF rectLeft = new RectF(x, ringRect.centerY() - edgeHeight / 2, ringRect.left, ringRect.centerY() + edgeHeight / 2);
            RectF rectRight = new RectF(ringRect.right, ringRect.centerY() - edgeHeight / 2, x + cellWidth, ringRect.centerY() + edgeHeight / 2);

            if (elapsedHours.active) {
                canvas.drawArc(ringRect, -90, 360, false, secondarySelectedOutlinePaint);
                canvas.drawRect(rectRight, secondaryEndPaint);
            } else {
                long elapsed = elapsedHours.elapsedMillis;
                // a full circle stands for 12 hours
                float sweep = Math.max(elapsed * 360L / 43200000L, 5.0f);
                canvas.drawArc(ringRect, -90, sweep, false, secondarySelectedOutlinePaint);
            }

            if (!elapsedHours.changed) {
                canvas.drawRect(rectLeft, secondaryEndPaint);
            }
        }

        float textY = ringRect.bottom + (int) (16 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        float centerX = cellWidth / 2 + x;

        int day = calendar.getDay();

        canvas.drawText(String.valueOf(day), centerX, textY, startDate);

        String text;
        if (elapsedHours != null) {
            // Here the label comes straight from the returned stats object.
            text = elapsedHours.formatLabel();
            canvas.drawText(text, centerX, ringRect.centerY() + (int) (4 * Resources.getSystem().getDisplayMetrics().density + 0.5f), textPaint);
        } else {
            text = "0";
            canvas.drawText(text, centerX, ringRect.centerY() + (int) (4 * Resources.getSystem().getDisplayMetrics().density + 0.5f), textPaint);
        }
    }

    /**
     * Fills the range band behind a primary cell. The four combinations of isSelected and
     * isCurrent choose between a full-width rectangle, a shape rounded on the right, a shape
     * rounded on the left, and a pill inset on both sides.
     */
    public final void drawPrimaryBackground(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected, boolean isCurrent) {
        ElapsedHours elapsedHours = MonthItemView.getMarkedDate(calendar);
        boolean isCurrentMonth = calendar.isCurrentMonth();
        boolean isPaused = elapsedHours != null && elapsedHours.paused;
        applyPrimaryState(isCurrentMonth, isPaused);

        int bgr_x = x;
        int bgr_x_padded = bgr_x + sidePadding;

        int bgr_y = y;
        // radius holds the ring's outer diameter (cellWidth minus both paddings); adding topMargin
        // above and below gives the band height. Example: cellWidth 100, sidePadding 12 and
        // topMargin 6 give 76, so the band is 88 px tall.
        int radius = cellWidth - sidePadding * 2;
        int bgr_w = 2 * topMargin + radius;
        // The band starts topMargin left of the ring's outer edge, at x + sidePadding - topMargin
        // (x+6 in the example).
        int bgr_left = bgr_x_padded - topMargin;
        int bgr_top = bgr_y;
        int bgr_right = bgr_x + cellWidth;
        int bgr_bottom = bgr_y + bgr_w;

        if (isSelected) {
            // Selected bands span the full cell width, so bands in adjacent cells touch.
            RectF selectionRect = new RectF(bgr_x, bgr_y, bgr_x + cellWidth, bgr_y + bgr_w);
            if (isCurrent) {
                // With both flags set, the band is a plain rectangle with square ends.
                canvas.drawRect(selectionRect, primaryFillPaint);
            } else {
                // save/restore confine the clip to this shape alone. rightRadii rounds only the
                // right end, leaving the left edge flush with the cell.
                canvas.save();
                Path clipPath = new Path();
                clipPath.addRoundRect(selectionRect, rightRadii, Path.Direction.CW);
                canvas.clipPath(clipPath);
                canvas.drawPath(clipPath, primaryFillPaint);
                canvas.restore();
            }
        } else {
            if (isCurrent) {
                RectF bgrRect = new RectF(bgr_left, bgr_top, bgr_right, bgr_bottom);
                canvas.save();
                Path clipPath = new Path();
                // The left end is rounded and starts beside the ring; the right end stays flush
                // with the cell's right edge.
                clipPath.addRoundRect(bgrRect, leftRadii, Path.Direction.CW);
                canvas.clipPath(clipPath);
                canvas.drawPath(clipPath, primaryFillPaint);
                canvas.restore();
            } else {
                // With neither flag set, the band is a pill inset by sidePadding - topMargin on
                // each side (x+6 to x+94 in the example), wrapping just this cell's ring.
                RectF bgrRect = new RectF(bgr_left, bgr_top, bgr_x + cellWidth - sidePadding + topMargin, bgr_bottom);
                canvas.drawRoundRect(bgrRect, 200, 200, primaryFillPaint);
            }
        }
    }

    /**
     * Mirrors drawPrimaryBackground with the secondary data source and paints.
     */
    public final void drawSecondaryBackground(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected, boolean isCurrent) {
        ElapsedHours elapsedHours = MonthItemView.getDateStat(calendar);
        boolean isCurrentMonth = calendar.isCurrentMonth();
        boolean isPaused = elapsedHours != null && elapsedHours.paused;
        applySecondaryState(isCurrentMonth, isPaused);

        int bgr_x = x;
        int bgr_x_padded = bgr_x + sidePadding;

        int bgr_y = y;
        int radius = cellWidth - sidePadding * 2;
        int bgr_w = 2 * topMargin + radius;
        int bgr_left = bgr_x_padded - topMargin;
        int bgr_top = bgr_y;
        int bgr_right = bgr_x + cellWidth;
        int bgr_bottom = bgr_y + bgr_w;

        if (isSelected) {
            RectF selectionRect = new RectF(bgr_x, bgr_y, bgr_x + cellWidth, bgr_y + bgr_w);
            if (isCurrent) {
                canvas.drawRect(selectionRect, secondaryFillPaint);
            } else {
                canvas.save();
                Path clipPath = new Path();
                clipPath.addRoundRect(selectionRect, rightRadii, Path.Direction.CW);
                canvas.clipPath(clipPath);
                canvas.drawPath(clipPath, secondaryFillPaint);
                canvas.restore();
            }
        } else {
            if (isCurrent) {
                RectF bgrRect = new RectF(bgr_left, bgr_top, bgr_right, bgr_bottom);
                canvas.save();
                Path clipPath = new Path();
                clipPath.addRoundRect(bgrRect, leftRadii, Path.Direction.CW);
                canvas.clipPath(clipPath);
                canvas.drawPath(clipPath, secondaryFillPaint);
                canvas.restore();
            } else {
                RectF bgrRect = new RectF(bgr_left, bgr_top, bgr_x + cellWidth - sidePadding + topMargin, bgr_bottom);
                canvas.drawRoundRect(bgrRect, 200, 200, secondaryFillPaint);
            }
        }
    }

    /**
     * The first block sets base levels by month. The second block overrides textPaint and the
     * selected outline, so their final alpha is 0xFF (0xB2 if paused) in the current month and
     * 0x63 (0x45 if paused) outside it. startDate and the end paint keep the first block's value.
     * Outline and fill use setColor because their alpha is part of the colour literal.
     */
    public final void applyPrimaryState(boolean isCurrentMonth, boolean isPaused) {
        if (isCurrentMonth) {
            textPaint.setAlpha(0xFF);
            startDate.setAlpha(0xFF);
            primarySelectedOutlinePaint.setAlpha(0xFF);
            primaryEndPaint.setAlpha(0xFF);
            primaryOutlinePaint.setColor(0x3022D7CC);
            primaryFillPaint.setColor(0x1E22D7CC);
        } else {
            textPaint.setAlpha(0x63);
            startDate.setAlpha(0x63);
            primarySelectedOutlinePaint.setAlpha(0x63);
            primaryEndPaint.setAlpha(0x63);
            primaryOutlinePaint.setColor(0x1222D7CC);
            primaryFillPaint.setColor(0x0B22D7CC);
        }

        if (isCurrentMonth) {
            if (isPaused) {
                textPaint.setAlpha(0xB2);
                primarySelectedOutlinePaint.setAlpha(0xB2);
            } else {
                textPaint.setAlpha(0xFF);
                primarySelectedOutlinePaint.setAlpha(0xFF);
            }
        } else {
            if (isPaused) {
                textPaint.setAlpha(0x45);
                primarySelectedOutlinePaint.setAlpha(0x45);
            } else {
                textPaint.setAlpha(0x63);
                primarySelectedOutlinePaint.setAlpha(0x63);
            }
        }
    }

    /**
     * Same rules as applyPrimaryState, applied to the secondary paints; textPaint and startDate
     * are shared by both sets.
     */
    public final void applySecondaryState(boolean isCurrentMonth, boolean isPaused) {
        if (isCurrentMonth) {
            textPaint.setAlpha(0xFF);
            startDate.setAlpha(0xFF);
            secondarySelectedOutlinePaint.setAlpha(0xFF);
            secondaryEndPaint.setAlpha(0xFF);
            secondaryOutlinePaint.setColor(0x308484F8);
            secondaryFillPaint.setColor(0x1E8484F8);
        } else {
            textPaint.setAlpha(0x63);
            startDate.setAlpha(0x63);
            secondarySelectedOutlinePaint.setAlpha(0x63);
            secondaryEndPaint.setAlpha(0x63);
            secondaryOutlinePaint.setColor(0x128484F8);
            secondaryFillPaint.setColor(0x0B8484F8);
        }

        if (isCurrentMonth) {
            if (isPaused) {
                textPaint.setAlpha(0xB2);
                secondarySelectedOutlinePaint.setAlpha(0xB2);
            } else {
                textPaint.setAlpha(0xFF);
                secondarySelectedOutlinePaint.setAlpha(0xFF);
            }
        } else {
            if (isPaused) {
                textPaint.setAlpha(0x45);
                secondarySelectedOutlinePaint.setAlpha(0x45);
            } else {
                textPaint.setAlpha(0x63);
                secondarySelectedOutlinePaint.setAlpha(0x63);
            }
        }
    }

    /**
     * Intentionally empty; mark state is shown by drawItem through the ring, arc and bars.
     */
    @Override
    public void drawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
    }
}
