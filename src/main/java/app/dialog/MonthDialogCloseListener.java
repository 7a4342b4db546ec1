/*
 * Click handler that closes the month date-select dialog and reports no date, so
 * dateSelectListener stays untouched and nothing else on the dialog changes.
 */
package app.dialog;

import android.view.View;

import com.ralredex.dietplan.widget.dialog.MonthDateSelectDialog;

public class MonthDialogCloseListener implements View.OnClickListener {
    public final MonthDateSelectDialog monthDialog;

    @Override
    public final void onClick(View view) {
        MonthDateSelectDialog monthDateSelectDialog = this.monthDialog;
        int zero = MonthDateSelectDialog.zeroValue;
        monthDateSelectDialog.dismiss();
    }

    public MonthDialogCloseListener(MonthDateSelectDialog monthDateSelectDialog) {
        this.monthDialog = monthDateSelectDialog;
    }
}
