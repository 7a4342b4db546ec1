/*
 * Serves as the callback for the reset confirmation popup. On completion it calls refreshWeekList
 * on the weekly fasting editor, so the list is rebuilt from the popup's completion, not from the
 * button click.
 */
package app.fasting.click;

import com.ralredex.dietplan.module.main.time.ui.EditFastingWeekTimeActivity;
import com.ralredex.dietplan.widget.popup.RemindPopupView;

public class WeekTimeResetCallback implements RemindPopupView.OnCompleteCallback {
    public final EditFastingWeekTimeActivity activity;

    public WeekTimeResetCallback(EditFastingWeekTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.refreshWeekList();
    }

}
