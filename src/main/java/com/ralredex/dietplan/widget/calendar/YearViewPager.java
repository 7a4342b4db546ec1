package com.ralredex.dietplan.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Pages through the years from the delegate's minimum to its maximum year (page p is year
 * minYear + p), each a 3 x 4 grid of its months; tapping an allowed month reports it to
 * onMonthSelectedListener. Hidden unless made visible.
 */
public class YearViewPager extends ViewPager {

    /** Gets the year and month (1..12) tapped on a year page. */
    public interface OnMonthSelectedListener {
        void onMonthSelected(int year, int month);
    }

    public CalendarViewDelegate delegate;
    /** While true, notifyDataSetChanged rebuilds every page. */
    public boolean isUpdateYearView;
    public OnMonthSelectedListener onMonthSelectedListener;

    private int yearCount;

    public YearViewPager(Context context) {
        this(context, null);
    }

    public YearViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Builds the pages and shows today's year. */
    public void setup(CalendarViewDelegate delegate) {
        this.delegate = delegate;
        this.yearCount = Math.max(0, delegate.maxYear - delegate.minYear + 1);
        setAdapter(new YearAdapter());
        super.setCurrentItem(Math.max(0, Math.min(delegate.currentDate.getYear() - delegate.minYear, yearCount - 1)), false);
    }

    /** Re-reads the page count from the delegate's range and refreshes the pages. */
    public void notifyDataSetChanged() {
        if (delegate == null) {
            return;
        }
        yearCount = Math.max(0, delegate.maxYear - delegate.minYear + 1);
        PagerAdapter adapter = getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private final class YearAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return yearCount;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            if (isUpdateYearView || !(object instanceof YearView)) {
                return POSITION_NONE;
            }
            YearView view = (YearView) object;
            Object tag = view.getTag();
            if (!(tag instanceof Integer) || (Integer) tag >= yearCount || view.year != delegate.minYear + (Integer) tag) {
                return POSITION_NONE;
            }
            return POSITION_UNCHANGED;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            YearView view = new YearView(getContext(), delegate.minYear + position);
            view.setTag(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /** One year: its 12 months in 4 rows of 3. */
    private final class YearView extends View {
        final int year;
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint disabledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        YearView(Context context, int year) {
            super(context);
            this.year = year;
            float density = context.getResources().getDisplayMetrics().density;
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(16 * density);
            textPaint.setColor(0xFF333333);
            disabledPaint.set(textPaint);
            disabledPaint.setColor(0xFFCCCCCC);
            currentPaint.set(textPaint);
            currentPaint.setColor(0xFF01D133);
            currentPaint.setFakeBoldText(true);
        }

        private boolean isAllowed(int month) {
            int value = year * 12 + month;
            return value >= delegate.minYear * 12 + delegate.minYearMonth && value <= delegate.maxYear * 12 + delegate.maxYearMonth;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cellWidth = getWidth() / 3f;
            float cellHeight = getHeight() / 4f;
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float baseLine = cellHeight / 2f - (fm.ascent + fm.descent) / 2f;
            for (int i = 0; i < 12; i++) {
                int month = i + 1;
                Paint paint = !isAllowed(month) ? disabledPaint
                        : (year == delegate.currentDate.getYear() && month == delegate.currentDate.getMonth()) ? currentPaint : textPaint;
                canvas.drawText(month + "\u6708", (i % 3) * cellWidth + cellWidth / 2f, (i / 3) * cellHeight + baseLine, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP && getWidth() > 0 && getHeight() > 0) {
                int column = Math.min(2, (int) (event.getX() / (getWidth() / 3f)));
                int row = Math.min(3, (int) (event.getY() / (getHeight() / 4f)));
                int month = row * 3 + column + 1;
                if (column >= 0 && row >= 0 && isAllowed(month) && onMonthSelectedListener != null) {
                    onMonthSelectedListener.onMonthSelected(year, month);
                }
            }
            return true;
        }
    }
}
