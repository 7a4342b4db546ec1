/*
 * Closing the VIP centre first calls LuckyDrawEntry.offerOnce with the activity and only then
 * finishes it.
 */
package app.diet.vip;

import android.view.View;

import com.ralredex.dietplan.module.pay.DietPlanVipCenterActivity;

public class VipCloseListener implements View.OnClickListener {

    public final DietPlanVipCenterActivity activity;

    public VipCloseListener(DietPlanVipCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LuckyDrawEntry.offerOnce(activity);
        activity.finish();
    }
}
