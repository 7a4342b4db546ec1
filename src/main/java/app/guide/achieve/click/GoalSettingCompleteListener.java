package app.guide.achieve.click;

import android.view.View;

import app.dietplan.util.DietPlanHelper;

import com.ralredex.dietplan.module.guide.achieve.DietPlanGoalAchieveActivity;

/**
 * Records the yd_mbsetting_complete event first, then passes the click, with its view, to the
 * activity's onSingleClick.
 */
public class GoalSettingCompleteListener implements View.OnClickListener {

    public final DietPlanGoalAchieveActivity activity;

    public GoalSettingCompleteListener(DietPlanGoalAchieveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DietPlanHelper.trackEvent("yd_mbsetting_complete");
        activity.onSingleClick(v);
    }
}
