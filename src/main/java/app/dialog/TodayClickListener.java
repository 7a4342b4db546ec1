/*
 * Reports today's date to the dialog's dateSelectListener, then dismisses the dialog. The date is
 * read from the device clock in the default time zone and copied field by field into a widget
 * Calendar.
 */
package app.dialog;

import android.view.View;

import com.ralredex.dietplan.utils.listener.OnOneParamsListener;
import com.ralredex.dietplan.widget.dialog.MonthDateSelectDialog;

import java.util.Calendar;

public final class TodayClickListener implements View.OnClickListener {
    public final MonthDateSelectDialog monthDialog;

    @Override
    public final void onClick(View view) {
        MonthDateSelectDialog monthDateSelectDialog = this.monthDialog;
        Calendar instance = Calendar.getInstance();
        // java.util.Calendar is imported, so the widget Calendar is written with its full name.
        com.ralredex.dietplan.widget.calendar.Calendar calendar = new com.ralredex.dietplan.widget.calendar.Calendar();
        // MONTH is 0-based, hence the + 1 on the month.
        calendar.setYear(instance.get(Calendar.YEAR));
        calendar.setMonth(instance.get(Calendar.MONTH) + 1);
        calendar.setDay(instance.get(Calendar.DAY_OF_MONTH));
        // The listener is optional; without one the click only closes the dialog.
        OnOneParamsListener<com.ralredex.dietplan.widget.calendar.Calendar> onOneParamsListener = monthDateSelectDialog.dateSelectListener;
        if (onOneParamsListener != null) {
            onOneParamsListener.onCall(calendar);
        }
        monthDateSelectDialog.dismiss();
    }

    public TodayClickListener(MonthDateSelectDialog monthDateSelectDialog) {
        this.monthDialog = monthDateSelectDialog;
    }
}
