/*
 * Steps the dialog's selected date forward by one day, reports it to dateSelectListener as a
 * widget Calendar and closes the dialog.
 */
package app.dialog;

import android.view.View;

import com.ralredex.dietplan.utils.listener.OnOneParamsListener;
import com.ralredex.dietplan.widget.calendar.Calendar;
import com.ralredex.dietplan.widget.dialog.MonthDateSelectDialog;

public final class NextDayClickListener implements View.OnClickListener {
    public final MonthDateSelectDialog monthDialog;

    @Override
    public final void onClick(View view) {
        MonthDateSelectDialog monthDateSelectDialog = this.monthDialog;
        // The step happens before any field is read, so the listener sees the shifted day.
        monthDateSelectDialog.selectedDate.add(5, 1);
        Calendar calendar = new Calendar();
        calendar.setYear(monthDateSelectDialog.selectedDate.get(1));
        // The month read from selectedDate is raised by one to match the widget Calendar's month
        // numbering, as in TodayClickListener.
        calendar.setMonth(monthDateSelectDialog.selectedDate.get(2) + 1);
        calendar.setDay(monthDateSelectDialog.selectedDate.get(5));
        OnOneParamsListener<Calendar> onOneParamsListener = monthDateSelectDialog.dateSelectListener;
        if (onOneParamsListener != null) {
            onOneParamsListener.onCall(calendar);
        }
        monthDateSelectDialog.dismiss();
    }

    public NextDayClickListener(MonthDateSelectDialog monthDateSelectDialog) {
        this.monthDialog = monthDateSelectDialog;
    }
}
