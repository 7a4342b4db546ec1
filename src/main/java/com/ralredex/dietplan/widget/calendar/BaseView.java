package com.ralredex.dietplan.widget.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * What month and week pages share: the delegate, the days shown (items, rows of 7), the cell size,
 * the text baseline inside a cell, the paints, tap handling and the selection rules.
 *
 * Single mode selects the cell at currentItem; range mode selects every day between the
 * delegate's range start and end (see isCalendarSelected).
 */
public abstract class BaseView extends View implements View.OnClickListener {

    protected CalendarViewDelegate delegate;
    /** The days of the page, row by row. */
    protected List<Calendar> items = new ArrayList<>();
    /** Cell size in px: a seventh of the content width, and the delegate's item height. */
    protected int itemWidth;
    protected int itemHeight;
    /** Baseline of the day text measured from a cell's top, centring startDate's text vertically. */
    protected float textBaseLine;
    /** Index in items of the selected day in single mode, -1 for none. */
    public int currentItem = -1;
    /** Rows of 7 cells. */
    protected int lineCount;

    /** Paint of the day numbers. */
    protected Paint startDate = new Paint();
    /** Paint of selection outlines. */
    protected Paint strokePaint = new Paint();

    protected float touchX;
    protected float touchY;
    protected boolean isClick = true;
    private final int touchSlop;

    public BaseView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        startDate.setAntiAlias(true);
        startDate.setTextAlign(Paint.Align.CENTER);
        startDate.setColor(0xFF333333);
        startDate.setTextSize(14 * density);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(1.5f * density);
        strokePaint.setColor(Color.parseColor("#01D133"));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setOnClickListener(this);
    }

    /** Links the view to its CalendarView's state. */
    public void setup(CalendarViewDelegate delegate) {
        this.delegate = delegate;
        this.itemHeight = delegate.calendarItemHeight;
    }

    /** Called with the cell size known, before the cells are drawn. */
    protected void onItemSizeReady() {
    }

    /** Works out the cell size and text baseline from the current width. */
    protected void measureItems() {
        if (delegate != null) {
            itemHeight = delegate.calendarItemHeight;
        }
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        itemWidth = Math.max(0, contentWidth / 7);
        Paint.FontMetrics fm = startDate.getFontMetrics();
        textBaseLine = itemHeight / 2f - (fm.ascent + fm.descent) / 2f;
    }

    /** Re-reads the cell height from the delegate. */
    public void updateItemHeight() {
        if (delegate != null) {
            itemHeight = delegate.calendarItemHeight;
        }
        requestLayout();
        invalidate();
    }

    /** Re-applies the delegate's scheme marks to the days shown. */
    public void updateScheme() {
        if (delegate == null) {
            return;
        }
        for (Calendar c : items) {
            delegate.updateCalendarScheme(c);
        }
        invalidate();
    }

    /** Left edge of cell i. */
    protected int cellX(int index) {
        return getPaddingLeft() + (index % 7) * itemWidth;
    }

    /** Top edge of cell i. */
    protected int cellY(int index) {
        return (index / 7) * itemHeight;
    }

    /** Whether cell i shows a selected day under the current select mode. */
    protected boolean isItemSelected(int index, Calendar calendar) {
        if (delegate != null && delegate.isRangeMode()) {
            return isCalendarSelected(calendar);
        }
        return index == currentItem;
    }

    /**
     * Range mode: true for the start day while no end is set, else for every day from start to
     * end. Single mode: true for the delegate's selected day.
     */
    public boolean isCalendarSelected(Calendar calendar) {
        if (delegate == null || calendar == null) {
            return false;
        }
        if (!delegate.isRangeMode()) {
            return calendar.equals(delegate.selectedCalendar);
        }
        Calendar start = delegate.selectedStartRangeCalendar;
        if (start == null) {
            return false;
        }
        Calendar end = delegate.selectedEndRangeCalendar;
        if (end == null) {
            return calendar.compareTo(start) == 0;
        }
        return calendar.compareTo(start) >= 0 && calendar.compareTo(end) <= 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();
                touchY = event.getY();
                isClick = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - touchX) > touchSlop || Math.abs(event.getY() - touchY) > touchSlop) {
                    isClick = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                touchX = event.getX();
                touchY = event.getY();
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /** The day under the last touch, or null outside the cells. */
    protected Calendar getIndex() {
        if (itemWidth <= 0 || itemHeight <= 0) {
            measureItems();
        }
        if (itemWidth <= 0 || itemHeight <= 0) {
            return null;
        }
        float x = touchX - getPaddingLeft();
        if (x < 0 || touchY < 0) {
            return null;
        }
        int column = (int) (x / itemWidth);
        int row = (int) (touchY / itemHeight);
        if (column > 6) {
            return null;
        }
        int index = row * 7 + column;
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    /**
     * The common start of a tap: true when the intercept listener took the day (it then gets
     * onCalendarInterceptClick), or when the day is outside the allowed dates (the select or range
     * listener then gets its out-of-range call).
     */
    protected boolean handledBeforeSelect(Calendar calendar) {
        CalendarView.OnCalendarInterceptListener intercept = delegate.calendarInterceptListener;
        if (intercept != null && intercept.onCalendarIntercept(calendar)) {
            intercept.onCalendarInterceptClick(calendar, true);
            return true;
        }
        if (!CalendarUtil.isCalendarInRange(calendar, delegate)) {
            if (delegate.isRangeMode()) {
                if (delegate.calendarRangeSelectListener != null) {
                    delegate.calendarRangeSelectListener.onCalendarSelectOutOfRange(calendar);
                }
            } else if (delegate.calendarSelectListener != null) {
                delegate.calendarSelectListener.onCalendarOutOfRange(calendar);
            }
            return true;
        }
        return false;
    }

    /**
     * Range mode tap: with no start, a finished range, or a day before the start, the day becomes
     * the new start (reported with isEnd false); otherwise it becomes the end (isEnd true), the
     * start day itself included.
     */
    protected void selectRangeDay(Calendar calendar) {
        Calendar start = delegate.selectedStartRangeCalendar;
        Calendar end = delegate.selectedEndRangeCalendar;
        boolean isEnd;
        if (start == null || end != null || calendar.compareTo(start) < 0) {
            delegate.selectedStartRangeCalendar = calendar;
            delegate.selectedEndRangeCalendar = null;
            isEnd = false;
        } else {
            delegate.selectedEndRangeCalendar = calendar;
            isEnd = true;
        }
        delegate.rangeStartCalendar = delegate.selectedStartRangeCalendar;
        delegate.indexCalendar = calendar;
        if (delegate.calendarRangeSelectListener != null) {
            delegate.calendarRangeSelectListener.onCalendarRangeSelect(calendar, isEnd);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        measureItems();
    }
}
