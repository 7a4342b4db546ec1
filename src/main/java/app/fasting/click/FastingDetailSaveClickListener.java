/*
 * Saves pending edits from the fasting detail screen when its save control is clicked, without
 * closing it. It writes a changed weight, broadcasts a pending end time on the
 * "fasting_edit_end_time" channel, and runs a record save task when the record's text differs from
 * its snapshot. Each step then resets its own marker, so a repeat click with no new edits does
 * nothing.
 */
package app.fasting.click;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ralredex.dietplan.module.main.time.ui.DietPlanFastingDetailActivity;
import app.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

public final class FastingDetailSaveClickListener implements View.OnClickListener {
    public final DietPlanFastingDetailActivity activity;

    public FastingDetailSaveClickListener(DietPlanFastingDetailActivity dietPlanFastingDetailActivity) {
        this.activity = dietPlanFastingDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        DietPlanFastingDetailActivity dietPlanFastingDetailActivity = this.activity;
        DietPlanFastingDetailActivity dietPlanFastingDetailActivity2 = dietPlanFastingDetailActivity;
        // The two floats are compared exactly, and reducedWeight serves as the last-saved value,
        // so updating it after saveWeight stops a second click from saving again.
        if (dietPlanFastingDetailActivity2.reducedWeight != dietPlanFastingDetailActivity2.currentWeight) {
            float f2 = dietPlanFastingDetailActivity2.currentWeight;
            dietPlanFastingDetailActivity2.saveWeight(f2);
            dietPlanFastingDetailActivity2.reducedWeight = dietPlanFastingDetailActivity2.currentWeight;
        }
        // Zero means no pending edit; clearing it after posting makes each edited end time
        // broadcast only once.
        if (dietPlanFastingDetailActivity2.lastUpdateTime > 0) {
            LiveEventBus.get("fasting_edit_end_time").post(dietPlanFastingDetailActivity2.lastUpdateTime);
            dietPlanFastingDetailActivity2.lastUpdateTime = 0;
        }
        // A changed record is written as the confirm button writes it, minus the closing; the
        // snapshot is then taken again so a second click does not save again.
        if (dietPlanFastingDetailActivity2.note != null && dietPlanFastingDetailActivity2.dietPlanRecord != null) {
            if (!Intrinsics.areEqual(dietPlanFastingDetailActivity2.note, dietPlanFastingDetailActivity2.dietPlanRecord.toString())) {
                // The UI-thread callback is empty, so nothing on screen reacts when the task
                // finishes.
                CommonUtils.execute(new FastingRecordSaveTask(dietPlanFastingDetailActivity, "") {
                    @Override
                    public void doInUIThread(Object obj) {
                    }
                });
                dietPlanFastingDetailActivity2.note = dietPlanFastingDetailActivity2.dietPlanRecord.toString();
            }
        }
    }
}
