/*
 * Steps the habit statistics calendar back one page by decrementing HabitCalendarView.selectedPage
 * and scrolling its ViewPager there with animation. HabitCalendarNextListener moves the same
 * counter in the other direction.
 */
package app.habit.activity.listener;

import android.view.View;

import com.ralredex.dietplan.module.main.record.v2.habit.HabitStatisticDateView;
import com.ralredex.dietplan.module.main.record.v2.habit.calendar.HabitCalendarView;

public final class HabitCalendarPrevListener implements View.OnClickListener {

    public final HabitStatisticDateView dateView;

    public HabitCalendarPrevListener(HabitStatisticDateView dateView) {
        this.dateView = dateView;
    }

    @Override
    public void onClick(View view) {
        HabitCalendarView calendarView = dateView.calendarView;

        calendarView.selectedPage--;
        // On the first page the decrement gives -1, which is reset to 0 and leaves the pager where
        // it is.
        if (calendarView.selectedPage < 0) {
            calendarView.selectedPage = 0;
        }
        else {
            //viewPager切换
            calendarView.viewPager.setCurrentItem(calendarView.selectedPage, true);
        }
    }
}
