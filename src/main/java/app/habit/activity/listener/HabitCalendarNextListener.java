/*
 * Moves the habit statistics calendar one page forward when its next control is tapped. It updates
 * the shared selectedPage counter on HabitCalendarView against its fragment list and animates the
 * ViewPager to the new page.
 */
package app.habit.activity.listener;

import android.view.View;

import com.ralredex.dietplan.module.main.record.v2.habit.HabitStatisticDateView;
import com.ralredex.dietplan.module.main.record.v2.habit.calendar.HabitCalendarView;

public final class HabitCalendarNextListener implements View.OnClickListener {

    public final HabitStatisticDateView dateView;

    public HabitCalendarNextListener(HabitStatisticDateView dateView) {
        this.dateView = dateView;
    }

    @Override
    public void onClick(View view) {
        HabitCalendarView calendarView = dateView.calendarView;

        calendarView.selectedPage++;
        // On the last page the increment is undone. For example, with 3 fragments and selectedPage
        // 2, the counter becomes 3, is clamped back to 2, and the pager does not move.
        if (calendarView.selectedPage > calendarView.fragments.size() - 1) {
            calendarView.selectedPage = calendarView.fragments.size() - 1;
        }
        else {
            //viewPager切换
            calendarView.viewPager.setCurrentItem(calendarView.selectedPage, true);
        }
    }
}
