/*
 * Draws habit check-in cells by overriding MonthView's draw callbacks. onItemSizeReady derives one
 * half-side from the cell size. drawScheme, drawSelected and drawText each centre a rounded square
 * of that size in the cell and differ only in paint: green fill, green stroke, or light fill.
 * drawText then writes the day number over the cell.
 */
package com.ralredex.dietplan.module.main.record.v2.habit;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import app.util.Logger2;

import com.ralredex.dietplan.widget.calendar.Calendar;
import com.ralredex.dietplan.widget.calendar.MonthView;

/**
 * Month cell renderer. Scheme days get a filled green square, the selected day a green outline,
 * and other days get a light square drawn beneath the day number.
 */
public class HabitMonthView extends MonthView {
    public Paint strokePaint = new Paint();
    public Paint fillPaint = new Paint();
    /**
     * Used by drawText behind days that have no scheme; drawSelected uses strokePaint instead.
     */
    public Paint selectedPaint = new Paint();
    public Paint textPaint = new Paint();
    /**
     * Half the side of every drawn square, in pixels. It stays zero until onItemSizeReady runs.
     */
    public int radius;


    public HabitMonthView(Context context) {
        super(context);
        initPaints();
    }

    public final void initPaints() {
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        // 3 dp in pixels, rounded: at density 2.0 this is 6 + 0.5, truncated to 6.
        strokePaint.setStrokeWidth((int) (3.0F * Resources.getSystem().getDisplayMetrics().density + 0.5F));
        strokePaint.setColor(Color.parseColor("#01D133"));

        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor("#01D133"));

        selectedPaint.setAntiAlias(true);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setColor(Color.parseColor("#FAFAFA"));

        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#000000"));
    }

    @Override
    public void onItemSizeReady() {
        // The integer division comes first: a 100 by 120 px cell gives 100 / 11 = 9, times 4 = 36,
        // so the squares are 72 px across.
        radius = Math.min(itemWidth, itemHeight) / 11 * 4;
    }

    @Override
    public void drawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        int cx = x + itemWidth / 2;
        int cy = y + itemHeight / 2;
        // The square reaches radius on each side of the cell centre, and its corners are rounded
        // by 10 px.
        RectF rectF = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawRoundRect(rectF, 10f, 10f, fillPaint);
    }

    @Override
    public boolean drawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + itemWidth / 2;
        int cy = y + itemHeight / 2;
        RectF rectF = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawRoundRect(rectF, 10f, 10f, strokePaint);
        return false;
    }

    @Override
    public void drawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        if (canvas == null) {
            return;
        }
        Logger2.logDebug("HabitMonthView", calendar.getDay() + "");
        // Scheme days are filled by drawScheme; only days without a scheme get the light square
        // here.
        if (!hasScheme) {
            int cx = x + itemWidth / 2;
            int cy = y + itemHeight / 2;
            RectF rectF = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
            canvas.drawRoundRect(rectF, 10f, 10f, selectedPaint);
        }
        // The number starts at the cell's horizontal centre and sits a sixth of the cell height
        // above y + textBaseLine.
        canvas.drawText(calendar.getDay() + "", x + itemWidth / 2f, y - itemHeight / 6f + textBaseLine, textPaint);
    }
}
