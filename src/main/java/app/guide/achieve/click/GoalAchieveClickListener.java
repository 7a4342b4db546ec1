/*
 * Forwards each click on its view to the goal achieve activity's onSingleClick, passing along the
 * clicked view, and keeps no state of its own.
 */
package app.guide.achieve.click;

import android.view.View;

import com.ralredex.dietplan.module.guide.achieve.DietPlanGoalAchieveActivity;

public class GoalAchieveClickListener implements View.OnClickListener {
    public final DietPlanGoalAchieveActivity activity;

    public GoalAchieveClickListener(DietPlanGoalAchieveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onSingleClick(v);
    }
}
