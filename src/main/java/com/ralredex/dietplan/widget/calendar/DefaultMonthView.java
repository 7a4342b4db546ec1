package com.ralredex.dietplan.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The month view used when none is set: day numbers (other months' days greyed, today in the
 * accent colour), a filled circle behind the selected day and a dot under days with a scheme.
 */
public class DefaultMonthView extends MonthView {

    private final DayPainter painter;

    public DefaultMonthView(Context context) {
        super(context);
        painter = new DayPainter(context, startDate);
    }

    @Override
    protected boolean drawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        painter.drawSelected(canvas, x, y, itemWidth, itemHeight);
        return true;
    }

    @Override
    protected void drawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        painter.drawScheme(canvas, calendar, x, y, itemWidth, itemHeight);
    }

    @Override
    protected void drawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        painter.drawText(canvas, calendar, x, y, itemWidth, textBaseLine, isSelected);
    }

    /** The paints and shapes the default month and week views share. */
    static final class DayPainter {
        private final Paint textPaint;
        private final Paint otherMonthPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint todayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint selectedTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint schemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density;

        DayPainter(Context context, Paint textPaint) {
            this.textPaint = textPaint;
            density = context.getResources().getDisplayMetrics().density;
            otherMonthPaint.set(textPaint);
            otherMonthPaint.setColor(0xFFCCCCCC);
            todayPaint.set(textPaint);
            todayPaint.setColor(0xFF01D133);
            todayPaint.setFakeBoldText(true);
            selectedTextPaint.set(textPaint);
            selectedTextPaint.setColor(0xFFFFFFFF);
            selectedPaint.setStyle(Paint.Style.FILL);
            selectedPaint.setColor(0xFF01D133);
            schemePaint.setStyle(Paint.Style.FILL);
            schemePaint.setColor(0xFFFF8A00);
        }

        void drawSelected(Canvas canvas, int x, int y, int width, int height) {
            float radius = Math.min(width, height) / 2f - 4 * density;
            canvas.drawCircle(x + width / 2f, y + height / 2f, Math.max(radius, 1f), selectedPaint);
        }

        void drawScheme(Canvas canvas, Calendar calendar, int x, int y, int width, int height) {
            if (calendar.getSchemeColor() != 0) {
                schemePaint.setColor(calendar.getSchemeColor());
            } else {
                schemePaint.setColor(0xFFFF8A00);
            }
            canvas.drawCircle(x + width / 2f, y + height - 6 * density, 2.5f * density, schemePaint);
        }

        void drawText(Canvas canvas, Calendar calendar, int x, int y, int width, float baseLine, boolean isSelected) {
            Paint paint;
            if (isSelected) {
                paint = selectedTextPaint;
            } else if (calendar.isCurrentDay()) {
                paint = todayPaint;
            } else if (calendar.isCurrentMonth()) {
                paint = textPaint;
            } else {
                paint = otherMonthPaint;
            }
            canvas.drawText(String.valueOf(calendar.getDay()), x + width / 2f, y + baseLine, paint);
        }
    }
}
