package com.ralredex.dietplan.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;

/**
 * The week view used when none is set: the same look as DefaultMonthView on one row.
 */
public class DefaultWeekView extends BaseWeekView {

    private final DefaultMonthView.DayPainter painter;

    public DefaultWeekView(Context context) {
        super(context);
        painter = new DefaultMonthView.DayPainter(context, startDate);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (delegate == null || items.isEmpty()) {
            return;
        }
        measureItems();
        onItemSizeReady();
        for (int i = 0; i < items.size(); i++) {
            Calendar calendar = items.get(i);
            int x = cellX(i);
            int y = 0;
            boolean isSelected = isItemSelected(i, calendar);
            if (isSelected) {
                painter.drawSelected(canvas, x, y, itemWidth, itemHeight);
            }
            if (calendar.hasScheme()) {
                painter.drawScheme(canvas, calendar, x, y, itemWidth, itemHeight);
            }
            painter.drawText(canvas, calendar, x, y, itemWidth, textBaseLine, isSelected);
        }
    }
}
