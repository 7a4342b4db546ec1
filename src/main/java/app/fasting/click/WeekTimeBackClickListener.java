/*
 * Closes the weekly fasting time editor on click by finishing the activity. No week edits are
 * saved here, and unlike the save listener no popup is shown.
 */
package app.fasting.click;

import android.view.View;

import com.ralredex.dietplan.module.main.time.ui.EditFastingWeekTimeActivity;

/**
 * 每周断食计划.
 */
public class WeekTimeBackClickListener implements View.OnClickListener {

    public final EditFastingWeekTimeActivity activity;

    public WeekTimeBackClickListener(EditFastingWeekTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EditFastingWeekTimeActivity editFastingWeekTimeActivity = this.activity;
        int i2 = EditFastingWeekTimeActivity.defaultValue;
        EditFastingWeekTimeActivity editFastingWeekTimeActivity2 = editFastingWeekTimeActivity;
        editFastingWeekTimeActivity2.finish();
    }

}
