/*
 * Click listener whose only effect is to finish the tip activity it was built with, without
 * logging an event.
 */
package app.guide.tip;

import android.app.Activity;
import android.view.View;

import com.ralredex.dietplan.module.guide.comp.DietPlanGuideTip2Activity;

public class Tip2CloseClick implements View.OnClickListener {
    public final DietPlanGuideTip2Activity activity;

    public Tip2CloseClick(DietPlanGuideTip2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        int i2 = DietPlanGuideTip2Activity.DEFAULT_CODE;
        // A null activity field throws NullPointerException here.
        activity.finish();
    }
}
