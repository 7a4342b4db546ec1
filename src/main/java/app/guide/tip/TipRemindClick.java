/*
 * Click listener that logs the yd_remind event and finishes the tip activity; the null check runs
 * first, so a null activity throws before anything is logged.
 */
package app.guide.tip;

import android.app.Activity;
import android.view.View;

import app.dietplan.util.DietPlanHelper;

import com.ralredex.dietplan.module.guide.comp.DietPlanGuideTip6Activity;

import java.util.Objects;

public final class TipRemindClick implements View.OnClickListener {
    public final DietPlanGuideTip6Activity activity;

    public TipRemindClick(DietPlanGuideTip6Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        Objects.requireNonNull(activity);
        DietPlanHelper.trackEvent("yd_remind");
        activity.finish();
    }
}
