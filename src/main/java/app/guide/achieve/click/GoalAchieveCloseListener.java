/*
 * Closes the goal achieve screen on click by finishing the activity, with no tracking event and
 * nothing saved first.
 */
package app.guide.achieve.click;

import android.view.View;

import com.ralredex.dietplan.module.guide.achieve.DietPlanGoalAchieveActivity;

public class GoalAchieveCloseListener implements View.OnClickListener {
    public final DietPlanGoalAchieveActivity activity;

    public GoalAchieveCloseListener(DietPlanGoalAchieveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
