/*
 * Click listener that finishes the tip activity it was built with and logs nothing; a null
 * activity field throws NullPointerException.
 */
package app.guide.tip;

import android.view.View;

import com.ralredex.dietplan.module.guide.comp.DietPlanGuideTip6Activity;

public final class TipCloseClick implements View.OnClickListener {
    public final DietPlanGuideTip6Activity activity;

    public TipCloseClick(DietPlanGuideTip6Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
