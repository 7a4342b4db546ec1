/*
 * Reacts when the calendar pager settles on a page. It stores the page index and reads the page
 * fragment's year and month arguments, then reports them through the view's page callback. Next it
 * pushes the view's selected date into that fragment and starts a background load of that month's
 * records. Scroll progress and scroll state are ignored.
 */
package app.habit.calendar.listener;

import androidx.viewpager.widget.ViewPager;

import app.util.CommonUtils;

import com.ralredex.dietplan.module.main.record.v2.habit.calendar.HabitCalendarFragment;
import com.ralredex.dietplan.module.main.record.v2.habit.calendar.HabitCalendarView;

public class HabitCalendarPageListener implements ViewPager.OnPageChangeListener {
    public final HabitCalendarView view;

    public HabitCalendarPageListener(HabitCalendarView view) {
        this.view = view;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // do nothing
    }

    @Override
    public void onPageSelected(int position) {
        // selectedPage is updated even when the fragment is null or has no arguments; in those
        // cases the rest of the method is skipped.
        view.selectedPage = position;

        HabitCalendarFragment fragment = view.fragments.get(position);
        if (fragment != null) {
            if (fragment.getArguments() == null) {
                return;
            }

            // Bundle.getInt returns 0 for a missing key, so a fragment without these keys reports
            // year 0 and month 0.
            int year = fragment.getArguments().getInt("year");
            int month = fragment.getArguments().getInt("month");
            view.pageChangedCallBack.onPageChanged(year, month);

            fragment.updateSelection(view.selectedDate);

            // The load task starts after updateSelection, so its UI step re-applies whatever
            // selectedDate the fragment holds at that point.
            CommonUtils.execute(new HabitCalendarLoadTask(fragment, ""));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // do nothing
    }
}
