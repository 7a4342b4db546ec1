/*
 * Sends each click on its view to the goal achieve activity's onSingleClick with the clicked view,
 * routing it exactly like the other plain click listener.
 */
package app.guide.achieve.click;

import android.view.View;

import com.ralredex.dietplan.module.guide.achieve.DietPlanGoalAchieveActivity;

public class GoalAchieveSecondClickListener implements View.OnClickListener {

    public final DietPlanGoalAchieveActivity activity;

    public GoalAchieveSecondClickListener(DietPlanGoalAchieveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onSingleClick(v);
    }
}
