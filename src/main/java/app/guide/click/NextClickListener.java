package app.guide.click;

import android.view.View;

import app.dietplan.util.DietPlanHelper;

import com.ralredex.dietplan.module.guide.IntroductionActivity;

/**
 * Records which guide step is left through the next button, then advances the introduction
 * activity. The number of fragments held by the activity picks the event: 0 sends yd_mubiao_next,
 * 7 sends yd_lastmeal_next, and any count of 8 or more sends yd_hungrytime_next.
 */
public final class NextClickListener implements View.OnClickListener {
    public final IntroductionActivity activity;

    public NextClickListener(IntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // With no fragment list, no event is tracked, but the step still advances below.
        if (activity.fragments == null) {
        } else {
            // A failure while tracking is printed and swallowed, so it cannot stop the next step.
            try {
                // For example, with three fragments present the size is 3 and yd_height_next is
                // sent.
                switch (activity.fragments.size()) {
                    case 0:
                        DietPlanHelper.trackEvent("yd_mubiao_next");
                        break;
                    case 1:
                        DietPlanHelper.trackEvent("yd_jingyan_next");
                        break;
                    case 2:
                        DietPlanHelper.trackEvent("yd_sex_next");
                        break;
                    case 3:
                        DietPlanHelper.trackEvent("yd_height_next");
                        break;
                    case 4:
                        DietPlanHelper.trackEvent("yd_weight_next");
                        break;
                    case 5:
                        DietPlanHelper.trackEvent("yd_mbweight_next");
                        break;
                    case 6:
                        DietPlanHelper.trackEvent("yd_firstmeal_next");
                        break;
                    case 7:
                        DietPlanHelper.trackEvent("yd_lastmeal_next");
                        break;
                    default:
                        DietPlanHelper.trackEvent("yd_hungrytime_next");
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs on every click, tracked or not.
        activity.showNextStep();
    }
}
