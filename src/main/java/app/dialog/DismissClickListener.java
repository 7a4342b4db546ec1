/*
 * Click handler that just dismisses the given month date-select dialog, whatever view it is
 * attached to.
 */
package app.dialog;

import android.view.View;

import com.ralredex.dietplan.widget.dialog.MonthDateSelectDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final MonthDateSelectDialog monthDialog;


    @Override
    public final void onClick(View view) {
        this.monthDialog.dismiss();
    }

    public DismissClickListener(MonthDateSelectDialog monthDateSelectDialog) {
        this.monthDialog = monthDateSelectDialog;
    }
}
