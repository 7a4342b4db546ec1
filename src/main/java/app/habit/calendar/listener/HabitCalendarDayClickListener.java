/*
 * Click handler bound to one calendar cell. When the adapter has a date callback, it marks the
 * cells selected by comparing date strings and redraws the grid. It then reports the clicked day's
 * year, month and day to that callback. When the adapter has no callback, the click does nothing.
 */
package app.habit.calendar.listener;

import android.view.View;

import com.ralredex.dietplan.module.main.record.v2.habit.calendar.CalendarAdapter;
import com.ralredex.dietplan.module.main.record.v2.habit.calendar.HabitCalendarView;

public final class HabitCalendarDayClickListener implements View.OnClickListener {
    public final CalendarAdapter adapter;
    public final HabitCalendarDay day;

    public HabitCalendarDayClickListener(CalendarAdapter adapter, HabitCalendarDay day) {
        this.adapter = adapter;
        this.day = day;
    }

    @Override
    public final void onClick(View view) {
        CalendarAdapter calendarAdapter = adapter;
        HabitCalendarDay calendarDay = day;
        if (calendarAdapter.dateSelectCallBack != null) {
            int year = calendarDay.year;
            int defaultValue = HabitCalendarView.DEFAULT_VALUE;
            if (!(calendarAdapter.getData() == null || calendarAdapter.getData().isEmpty())) {
                // only the clicked day stays selected
                for (HabitCalendarDay item : calendarAdapter.getData()) {
                    // Matching compares date strings, not object identity, so every cell whose
                    // date equals the clicked date ends up selected. A null date in any cell
                    // throws here.
                    item.selected = item.date.equals(calendarDay.date);
                }
                calendarAdapter.notifyDataSetChanged();
            }
            // The callback fires even when the data list is null or empty; in that case nothing is
            // redrawn first.
            calendarAdapter.dateSelectCallBack.onDateSelect(calendarDay.year, calendarDay.month, calendarDay.dayOfMonth);
        }
    }
}
