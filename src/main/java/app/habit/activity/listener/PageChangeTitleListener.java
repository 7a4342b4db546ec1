/*
 * Updates the month title when the calendar pages to another month. The title shows the year, 年,
 * the month plus one, and 月.
 */
package app.habit.activity.listener;

import com.ralredex.dietplan.module.main.record.v2.habit.HabitStatisticDateView;
import com.ralredex.dietplan.module.main.record.v2.habit.calendar.HabitCalendarView;

public class PageChangeTitleListener implements HabitCalendarView.OnPageChangedCallBack {
    public final HabitStatisticDateView view;

    public PageChangeTitleListener(HabitStatisticDateView view) {
        this.view = view;
    }

    @Override
    public void onPageChanged(int year, int month) {
        // Adding one turns a month value of 0 into 1月 in the title.
        view.monthTitle.setText(year + "年" + (month + 1) + "月");
    }
}
