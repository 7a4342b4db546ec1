package com.ralredex.dietplan.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;

/**
 * A month page for range selection, drawn through hooks given each cell's top-left corner:
 * drawSelectionBackground for a day in the range (isSelectedPre / isSelectedNext tell whether the
 * day before / after is in it too; return true to have the scheme drawn as well), drawScheme for a
 * day with a scheme mark, and drawItem for every day. cellWidth / cellHeight are the cell size, set
 * before configurePaints is called on each draw.
 */
public abstract class RangeMonthView extends BaseMonthView {

    protected int cellWidth;
    protected int cellHeight;

    public RangeMonthView(Context context) {
        super(context);
    }

    @Override
    protected void onItemSizeReady() {
        cellWidth = itemWidth;
        cellHeight = itemHeight;
        configurePaints();
    }

    /** Called on each draw once cellWidth / cellHeight are known. */
    protected void configurePaints() {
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
                boolean isSelectedPre = false;
                boolean isSelectedNext = false;
                if (delegate.isRangeMode()) {
                    isSelectedPre = isCalendarSelected(CalendarUtil.addDays(calendar, -1));
                    isSelectedNext = isCalendarSelected(CalendarUtil.addDays(calendar, 1));
                }
                boolean drawSchemeToo = drawSelectionBackground(canvas, calendar, x, y, hasScheme, isSelectedPre, isSelectedNext);
                if (hasScheme && drawSchemeToo) {
                    drawScheme(canvas, calendar, x, y, true);
                }
            } else if (hasScheme) {
                drawScheme(canvas, calendar, x, y, false);
            }
            drawItem(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    /** Draws the range background of a selected day; returns true when its scheme should be drawn as well. */
    protected abstract boolean drawSelectionBackground(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                                       boolean isSelectedPre, boolean isSelectedNext);

    /** Draws the scheme mark of a day. */
    protected abstract void drawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    /** Draws the day itself (its text). */
    protected abstract void drawItem(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
