/*
 * Click listener that logs the yd_zhunbei event and then finishes the tip activity it was built
 * with.
 */
package app.guide.tip;

import android.app.Activity;
import android.view.View;

import app.dietplan.util.DietPlanHelper;

import com.ralredex.dietplan.module.guide.comp.DietPlanGuideTip2Activity;

import kotlin.jvm.internal.Intrinsics;

public class Tip2ReadyClick implements View.OnClickListener {
    public final DietPlanGuideTip2Activity activity;

    public Tip2ReadyClick(DietPlanGuideTip2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The event is logged before the null check, so it is recorded even when the activity
        // field is null and the check below throws NullPointerException.
        DietPlanHelper.trackEvent("yd_zhunbei");
        Activity activity = this.activity;
        int i2 = DietPlanGuideTip2Activity.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
