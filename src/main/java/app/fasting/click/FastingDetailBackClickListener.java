package app.fasting.click;

import android.view.View;

import com.ralredex.dietplan.module.main.time.ui.DietPlanFastingDetailActivity;

/**
 * Click listener of the detail screen's back arrow: a click only calls confirmExit() on the detail
 * screen. Nothing is refreshed or saved here.
 */
public class FastingDetailBackClickListener implements View.OnClickListener {
    public final DietPlanFastingDetailActivity activity;

    public FastingDetailBackClickListener(DietPlanFastingDetailActivity dietPlanFastingDetailActivity) {
        this.activity = dietPlanFastingDetailActivity;
    }

    @Override
    public void onClick(View view) {
        DietPlanFastingDetailActivity dietPlanFastingDetailActivity = this.activity;
        int i2 = DietPlanFastingDetailActivity.defaultValue;
        dietPlanFastingDetailActivity.confirmExit();
    }
}
