package com.ralredex.dietplan.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;

/**
 * A month page drawn cell by cell through three hooks, each given the cell's top-left corner:
 * drawSelected for a selected day (return true to have its scheme drawn as well), drawScheme for a
 * day with a scheme mark, and drawText for every day.
 */
public abstract class MonthView extends BaseMonthView {

    public MonthView(Context context) {
        super(context);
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
            int y = cellY(i);
            boolean hasScheme = calendar.hasScheme();
            boolean isSelected = isItemSelected(i, calendar);
            if (isSelected) {
                boolean drawSchemeToo = drawSelected(canvas, calendar, x, y, hasScheme);
                if (hasScheme && drawSchemeToo) {
                    drawScheme(canvas, calendar, x, y);
                }
            } else if (hasScheme) {
                drawScheme(canvas, calendar, x, y);
            }
            drawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    /** Draws the selection of a day; returns true when its scheme should be drawn as well. */
    protected abstract boolean drawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    /** Draws the scheme mark of a day. */
    protected abstract void drawScheme(Canvas canvas, Calendar calendar, int x, int y);

    /** Draws the day's text. */
    protected abstract void drawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
