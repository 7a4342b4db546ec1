/*
 * Opens a month date picker dialog seeded with the activity's current calendar. The picked day
 * comes back through a new DateSelectedListener, which moves the activity to that date.
 */
package app.dorvonor.listeners;

import android.view.View;

import com.ralredex.dietplan.module.main.calorie.DietPlanFoodRecordActivity;
import com.ralredex.dietplan.widget.dialog.MonthDateSelectDialog;

public class MonthPickerClickListener implements View.OnClickListener {
    public final DietPlanFoodRecordActivity activity;

    public MonthPickerClickListener(DietPlanFoodRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new MonthDateSelectDialog(activity, 2131821319, true, activity.calendar,
                new DateSelectedListener(activity)).show();
    }
}
