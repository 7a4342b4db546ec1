/*
 * Closes a month date-select dialog when a day is tapped, first handing the tapped calendar to the
 * dialog's dateSelectListener when one is set.
 */
package app.dialog;

import com.ralredex.dietplan.utils.listener.OnOneParamsListener;
import com.ralredex.dietplan.widget.calendar.Calendar;
import com.ralredex.dietplan.widget.calendar.CalendarView;
import com.ralredex.dietplan.widget.dialog.MonthDateSelectDialog;

public class DateSelectListener implements CalendarView.OnCalendarSelectListener {
    public final MonthDateSelectDialog monthDialog;

    @Override // com.ralredex.dietplan.widget.calendar.CalendarView.OnCalendarSelectListener
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    @Override // com.ralredex.dietplan.widget.calendar.CalendarView.OnCalendarSelectListener
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Selections with isClick false, like those MonthPageChangeListener reports after paging,
        // are ignored, so paging does not close the dialog.
        if (isClick) {
            OnOneParamsListener<Calendar> onOneParamsListener = this.monthDialog.dateSelectListener;
            if (onOneParamsListener != null) {
                onOneParamsListener.onCall(calendar);
            }
            this.monthDialog.dismiss();
        }
    }

    public DateSelectListener(MonthDateSelectDialog monthDateSelectDialog) {
        this.monthDialog = monthDateSelectDialog;
    }
}
