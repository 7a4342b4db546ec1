/*
 * Keeps the dialog's WaterMonthView centred on the month the calendar pages to, passing the year
 * and month through unchanged. Nothing happens while that view is null, so month changes made
 * before it exists are not applied to it later.
 */
package app.dialog;

import com.ralredex.dietplan.widget.calendar.CalendarView;
import com.ralredex.dietplan.widget.dialog.MonthDateSelectDialog;
import com.ralredex.dietplan.widget.view.WaterMonthView;

public class MonthChangeListener implements CalendarView.OnMonthChangeListener {
    public final MonthDateSelectDialog monthDialog;

    @Override // com.ralredex.dietplan.widget.calendar.CalendarView.OnMonthChangeListener
    public final void onMonthChange(int year, int month) {
        MonthDateSelectDialog monthDateSelectDialog = this.monthDialog;
        int zero = MonthDateSelectDialog.zeroValue;
        WaterMonthView waterMonthView = monthDateSelectDialog.waterMonthView;
        if (waterMonthView != null) {
            waterMonthView.setCenterDate(year, month);
        }
    }

    public MonthChangeListener(MonthDateSelectDialog monthDateSelectDialog) {
        this.monthDialog = monthDateSelectDialog;
    }
}
