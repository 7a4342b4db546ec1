/*
 * Reacts to week pages being selected. Unless the pager is hidden or the change came while
 * scrollingToCalendar was set, it marks the chosen calendar on the new week view and reports that
 * week's calendars to the week-change listener. Each exit clears scrollingToCalendar, so the flag
 * swallows at most one selection.
 */
package app.calendar.pager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ralredex.dietplan.widget.calendar.BaseWeekView;
import com.ralredex.dietplan.widget.calendar.CalendarView;
import com.ralredex.dietplan.widget.calendar.CalendarViewDelegate;
import com.ralredex.dietplan.widget.calendar.WeekViewPager;

public class WeekPageChangeListener implements ViewPager.OnPageChangeListener {

    public final WeekViewPager weekPager;

    public WeekPageChangeListener(WeekViewPager pager) {
        weekPager = pager;
    }

    @Override
    public void onPageSelected(int position) {

        if (weekPager.getVisibility() != View.VISIBLE) {
            weekPager.scrollingToCalendar = false;
            return;
        }

        if (weekPager.scrollingToCalendar) {
            weekPager.scrollingToCalendar = false;
            return;
        }

        BaseWeekView baseWeekView = weekPager.findViewWithTag(position);
        if (baseWeekView != null) {
            CalendarViewDelegate delegate = weekPager.delegate;
            // scrollingToCalendar is false here after the check above, so the second argument is
            // false ^ true = true. Range select modes mark the index calendar; mode 0 marks the
            // selected one.
            baseWeekView.selectCalendar(delegate.selectMode != 0 ? delegate.indexCalendar : delegate.selectedCalendar, weekPager.scrollingToCalendar ^ true);

            CalendarView.OnWeekChangeListener l = weekPager.delegate.weekChangeListener;
            if (l != null) {
                // The listener runs only when the tagged week view exists.
                l.onWeekChange(weekPager.getCurrentWeekCalendars());
            }
        }

        weekPager.scrollingToCalendar = false;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
}
