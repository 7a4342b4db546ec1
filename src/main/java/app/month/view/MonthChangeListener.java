/*
 * Reacts to the calendar widget paging to another month. It stores the new year and month on the
 * MonthItemView and shows them in the title. The confirm button is shown only when the page is not
 * the current month.
 */
package app.month.view;

import android.view.View;

import com.ralredex.dietplan.module.main.month.MonthItemView;
import com.ralredex.dietplan.widget.calendar.CalendarView;

import java.util.Calendar;

public class MonthChangeListener implements CalendarView.OnMonthChangeListener {
    public final MonthItemView view;

    public MonthChangeListener(MonthItemView view) {
        this.view = view;
    }

    @Override
    public void onMonthChange(int year, int month) {
        MonthItemView monthView = this.view;
        monthView.currentYear = year;
        monthView.currentMonth = month;
        monthView.yearMonthTitle.setText(year + "年" + month + "月");
        Calendar calendar = Calendar.getInstance();
        // get(1) is YEAR and get(2) is the zero-based MONTH. Adding 1 means the month received by
        // the callback is treated as 1-based, the same value the title displays.
        if (calendar.get(1) == this.view.currentYear && calendar.get(2) + 1 == monthView.currentMonth) {
            monthView.confirmButton.setVisibility(View.GONE);
            return;
        }
        this.view.confirmButton.setVisibility(View.VISIBLE);
    }
}
