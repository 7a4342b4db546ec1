/*
 * When called, opens a value-picker dialog for a custom cup capacity, starting at the activity's
 * current cupSize. The picked value goes back to setUnit through an anonymous listener.
 */
package app.main.water;

import com.ralredex.dietplan.module.main.water.WaterDayDetailActivity;
import com.ralredex.dietplan.utils.listener.OnNoParamsListener;
import com.ralredex.dietplan.utils.listener.OnOneParamsListener;
import com.ralredex.dietplan.widget.dialog.DietPlanWaterDrinkingGoalDialog;

public class WaterCustomGoalListener implements OnNoParamsListener {
    public final WaterDayDetailActivity activity;

    public WaterCustomGoalListener(WaterDayDetailActivity waterDayDetailActivity) {
        this.activity = waterDayDetailActivity;
    }

    @Override
    public void onCall() {
        WaterDayDetailActivity activity = this.activity;
        int target = activity.cupSize;

        // This is the same dialog class as in WaterGoalClick, but it gets 1500 instead of 5000 in
        // the fifth argument and cupSize instead of targetAmount as the start value; the other
        // numbers are equal.
        DietPlanWaterDrinkingGoalDialog goalDialog = new
                DietPlanWaterDrinkingGoalDialog(
                        activity,
                        2131821318,
                true,
                50,
                1500,
                target,
                10,
                100,
                "自定义容量",
                new OnOneParamsListener() {
                    @Override
                    public void onCall(Object num) {
                        Integer num2 = (Integer) num;
                        // The outer field is read when the callback fires, and it holds the
                        // activity captured in the constructor.
                        WaterCustomGoalListener.this.activity.setUnit(num2);
                    }
                }
        );
        goalDialog.show();
    }
}
