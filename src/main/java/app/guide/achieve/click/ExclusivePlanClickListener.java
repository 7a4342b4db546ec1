/*
 * Handles the click that begins the exclusive plan: it records the yd_zsjh_begin event, opens the
 * main diet plan screen, posts on the generate_exclusive_plan bus channel, then finishes the guide
 * activity.
 */
package app.guide.achieve.click;

import android.content.Intent;
import android.view.View;

import app.dietplan.util.DietPlanHelper;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ralredex.dietplan.module.guide.achieve.ExclusiveGuideActivity;
import com.ralredex.dietplan.module.main.DietPlanMainActivity;

public final class ExclusivePlanClickListener implements View.OnClickListener {
    public final ExclusiveGuideActivity activity;

    public ExclusivePlanClickListener(ExclusiveGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DietPlanHelper.trackEvent("yd_zsjh_begin");
        activity.startActivity(new Intent(activity, DietPlanMainActivity.class));
        // The post carries null, so only the channel name is the signal.
        LiveEventBus.get("generate_exclusive_plan").post(null);
        activity.finish();
    }
}
