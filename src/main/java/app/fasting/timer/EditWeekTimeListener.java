/*
 * Opens the weekly fasting-time editor for the plan in use. It copies the plan's start diet time,
 * type and week list into a new record, which travels in the intent under "data" with "type" set
 * to 0. Nothing happens when no plan is in use or the fragment has no context.
 */
package app.fasting.timer;

import android.content.Context;
import android.content.Intent;

import app.state.AppState;
import app.util.ElapsedTimeId;

import com.ralredex.dietplan.module.main.time.FastingPlanTimerFragment;
import com.ralredex.dietplan.module.main.time.ui.EditFastingWeekTimeActivity;
import com.ralredex.dietplan.repository.bean.using.PlanUsingData;
import com.ralredex.dietplan.repository.room.entity.DietPlanRecordDietPlanTable;
import com.ralredex.dietplan.utils.listener.OnNoParamsListener;

import java.util.Objects;

public final class EditWeekTimeListener implements OnNoParamsListener {
    public final FastingPlanTimerFragment fragment;

    public EditWeekTimeListener(FastingPlanTimerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCall() {
        FastingPlanTimerFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        PlanUsingData dailyPlan1 = AppState.usingPlan;
        if (dailyPlan1 != null) {

            // The record is built only to carry data into the editor and is not stored here. It
            // gets a new elapsed-realtime id and a water amount of 0.
            DietPlanRecordDietPlanTable dailyPlan = new DietPlanRecordDietPlanTable();
            dailyPlan.setRecordId(ElapsedTimeId.elapsedRealtimeString());
            // The plan's start diet time is copied into the record's start eat time field.
            dailyPlan.setStartEatTime(dailyPlan1.getStartDietTime());
            dailyPlan.setType(dailyPlan1.getType());
            dailyPlan.setWeekList(dailyPlan1.getWeekList());
            dailyPlan.setWaterMl(0);

            Context context = fragment.getContext();
            // getContext returns null when the fragment is detached, and in that case the launch
            // is skipped instead of throwing.
            if (context != null) {
                Intent intent = new Intent(context, EditFastingWeekTimeActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("data", dailyPlan);
                context.startActivity(intent);
            }
        }
    }
}
