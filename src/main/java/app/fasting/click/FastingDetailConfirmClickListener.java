/*
 * Commits the detail screen's edits and closes it. A changed weight is saved through saveWeight,
 * and an end time accepted in the time picker is posted on the "fasting_edit_end_time" event bus
 * channel. A record whose text form differs from the snapshot taken at load is written back by
 * FastingRecordSaveTask, which then finishes the screen. When nothing stops the flow, the screen
 * finishes here.
 */
package app.fasting.click;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ralredex.dietplan.module.main.time.ui.DietPlanFastingDetailActivity;
import com.ralredex.dietplan.repository.room.entity.DietPlanRecordDietPlanTable;
import app.dietplan.util.DietPlanHelper;
import app.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

public final class FastingDetailConfirmClickListener implements View.OnClickListener {
    public final DietPlanFastingDetailActivity activity;

    public FastingDetailConfirmClickListener(DietPlanFastingDetailActivity dietPlanFastingDetailActivity) {
        this.activity = dietPlanFastingDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        DietPlanFastingDetailActivity dietPlanFastingDetailActivity = this.activity;
        DietPlanFastingDetailActivity dietPlanFastingDetailActivity2 = dietPlanFastingDetailActivity;
        // This is an exact float compare against the weight shown at load. For example, with 70.0
        // loaded and 68.5 chosen in the weight editor, it saves 68.5.
        if (dietPlanFastingDetailActivity2.reducedWeight != dietPlanFastingDetailActivity2.currentWeight) {
            float f2 = dietPlanFastingDetailActivity2.currentWeight;
            dietPlanFastingDetailActivity2.saveWeight(f2);
        }
        // lastUpdateTime is above 0 only after FastingTimeSelectCallback has accepted a new end
        // time, and resetting it to 0 means that time is posted once.
        if (dietPlanFastingDetailActivity2.lastUpdateTime > 0) {
            LiveEventBus.get("fasting_edit_end_time").post(dietPlanFastingDetailActivity2.lastUpdateTime);
            dietPlanFastingDetailActivity2.lastUpdateTime = 0;
        }
        if (dietPlanFastingDetailActivity2.note != null) {
            DietPlanRecordDietPlanTable dietPlanRecordDietPlanTable = dietPlanFastingDetailActivity2.dietPlanRecord;
            // With a snapshot but no record, the click returns and the screen stays open.
            if (dietPlanRecordDietPlanTable == null) {
                return;
            }
            if (!Intrinsics.areEqual(dietPlanFastingDetailActivity2.note, dietPlanRecordDietPlanTable.toString())) {
                // The record changed: it is saved in the background and the task closes the screen
                DietPlanHelper.getRecordDao();
                if (dietPlanFastingDetailActivity2.dietPlanRecord != null) {
                    CommonUtils.execute(new FastingRecordSaveTask(dietPlanFastingDetailActivity, ""));
                }
                return;
            }
        }
        dietPlanFastingDetailActivity2.finish();
    }
}
