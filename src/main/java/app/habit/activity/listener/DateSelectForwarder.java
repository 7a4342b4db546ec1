/*
 * Turns a calendar date pick into a year-month-day string and passes it to the statistic date
 * view's selectDate.
 */
package app.habit.activity.listener;

import com.ralredex.dietplan.module.main.record.v2.habit.HabitStatisticDateView;
import com.ralredex.dietplan.module.main.record.v2.habit.calendar.HabitCalendarView;

import app.textutil.StringHelper;

public class DateSelectForwarder implements HabitCalendarView.OnDateSelectCallBack {
    public final HabitStatisticDateView view;

    public DateSelectForwarder(HabitStatisticDateView view) {
        this.view = view;
    }

    @Override
    public void onDateSelect(int year, int month, int day) {
        StringBuilder dateString = new StringBuilder();
        int month1 = month;
        // Month and day each get a leading zero when they are 9 or less, so month 3 and day 7
        // become "03-07". The month is used exactly as received, with no offset added.
        dateString.append(month1>9? "" : "0").append(month1);
        dateString.append("-");
        int day1 = day;
        dateString.append(day1>9? StringHelper.concat("", day1) : StringHelper.concat("0", day1));
        // The year is prefixed without padding, so the result is the year, a hyphen, then the
        // padded month and day.
        String date = year + "-" + dateString.toString();
        view.selectDate(date);
    }
}
