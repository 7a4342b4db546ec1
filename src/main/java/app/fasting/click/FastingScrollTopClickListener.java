/*
 * On click, moves the detail screen's scroll view back to the top by calling updateTabSelection
 * with index 0. The stage listeners pass 1, 2 and 3 instead.
 */
package app.fasting.click;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.melvetro.login.R;
import com.ralredex.dietplan.module.main.time.ui.DietPlanFastingDetailActivity;

public final class FastingScrollTopClickListener implements View.OnClickListener {
    public final DietPlanFastingDetailActivity activity;

    public FastingScrollTopClickListener(DietPlanFastingDetailActivity dietPlanFastingDetailActivity) {
        this.activity = dietPlanFastingDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        DietPlanFastingDetailActivity dietPlanFastingDetailActivity = this.activity;
        // The scroll view is looked up on every click rather than held, so the listener keeps only
        // the activity.
        dietPlanFastingDetailActivity.updateTabSelection((NestedScrollView) dietPlanFastingDetailActivity.findViewById(R.id.scrollView), 0, false);
    }
}
