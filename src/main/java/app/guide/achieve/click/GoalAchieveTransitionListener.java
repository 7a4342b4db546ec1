package app.guide.achieve.click;

import androidx.constraintlayout.motion.widget.MotionLayout;

import app.dietplan.util.DietPlanHelper;

import com.ralredex.dietplan.module.guide.achieve.DietPlanGoalAchieveActivity;

/**
 * Keeps the goal screen's plan summary in step with a MotionLayout transition, refreshing it on
 * every progress change and again on completion. The yd_mbsetting_move event is tracked after the
 * first completed transition only. The once-only flag lives in a one-slot boolean array passed in
 * by the caller, so whoever holds the same array shares the flag.
 */
public class GoalAchieveTransitionListener implements MotionLayout.TransitionListener {
    public final DietPlanGoalAchieveActivity achieveActivity;
    /**
     * Slot 0 turns true after the move event is sent.
     */
    public final boolean[] stdEventTracked;

    public GoalAchieveTransitionListener(DietPlanGoalAchieveActivity activity, boolean[] needStdEventTracking) {
        this.achieveActivity = activity;
        this.stdEventTracked = needStdEventTracking;
    }


    @Override
    public void onTransitionStarted(MotionLayout p0, int p1, int p2) {
    }

    @Override
    public void onTransitionChange(MotionLayout p0, int startId, int endId, float progress) {
        achieveActivity.refreshPlanSummary();
    }

    @Override
    public void onTransitionCompleted(MotionLayout p0, int currentId) {
        achieveActivity.refreshPlanSummary();
        // The move event is tracked only once
        if (!stdEventTracked[0]) {
            stdEventTracked[0] = true;
            DietPlanHelper.trackEvent("yd_mbsetting_move");
        }
    }

    @Override
    public void onTransitionTrigger(MotionLayout p0, int p1, boolean p2, float p3) {
    }
}
