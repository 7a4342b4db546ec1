/*
 * Opens the picker for the fast's end time, seeded with the loaded record's end time. The chosen
 * value goes to FastingTimeSelectCallback, which checks it against the clock and the start time
 * before applying it to the screen.
 */
package app.fasting.click;

import android.view.View;

import com.ralredex.dietplan.module.main.time.ui.DietPlanFastingDetailActivity;
import com.ralredex.dietplan.repository.room.entity.DietPlanRecordDietPlanTable;
import com.ralredex.dietplan.widget.popup.FastingTimeAlertPopupView;

import java.util.Objects;

public final class FastingEndTimeClickListener implements View.OnClickListener {
    public final DietPlanFastingDetailActivity activity;

    public FastingEndTimeClickListener(DietPlanFastingDetailActivity dietPlanFastingDetailActivity) {
        this.activity = dietPlanFastingDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        DietPlanFastingDetailActivity dietPlanFastingDetailActivity = this.activity;
        DietPlanFastingDetailActivity dietPlanFastingDetailActivity2 = dietPlanFastingDetailActivity;
        DietPlanRecordDietPlanTable dietPlanRecordDietPlanTable = dietPlanFastingDetailActivity2.dietPlanRecord;
        // Does nothing if the record has not loaded yet, so the picker is never
        // built without an end time to start from.
        if (dietPlanRecordDietPlanTable == null) {
            return;
        }
        // Each click builds a new popup and a new callback bound to the same activity, starting
        // from the record's stored end time.
        FastingTimeAlertPopupView.create(dietPlanFastingDetailActivity, -2, 0, dietPlanRecordDietPlanTable.getEndEatTime(), "结束断食时间", true, new FastingTimeSelectCallback(dietPlanFastingDetailActivity)).show();
    }
}
