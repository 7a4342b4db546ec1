/*
 * Click handler that starts the user's current plan by running a StartPlanTask through
 * CommonUtils.runTask.
 */
package app.diet.plan.detail;

import android.view.View;

import com.ralredex.dietplan.module.plan.MyDietPlanPlanActivity;

import app.util.CommonUtils;

public final class MyPlanStartClickListener implements View.OnClickListener {
    public final MyDietPlanPlanActivity activity;

    public MyPlanStartClickListener(MyDietPlanPlanActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        // When usingData is null, no task is created and the click is ignored.
        if (this.activity.usingData != null) {
            CommonUtils.runTask(new StartPlanTask(this.activity, ""));
        }
    }
}
