/*
 * On click, moves the detail screen's scroll view to stage 3 by calling updateTabSelection with
 * index 3. The sibling listeners use 0 for the top and 1 and 2 for the earlier stages.
 */
package app.fasting.click;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.melvetro.login.R;
import com.ralredex.dietplan.module.main.time.ui.DietPlanFastingDetailActivity;

public final class FastingScrollStage3ClickListener implements View.OnClickListener {
    public final DietPlanFastingDetailActivity activity;

    public FastingScrollStage3ClickListener(DietPlanFastingDetailActivity dietPlanFastingDetailActivity) {
        this.activity = dietPlanFastingDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        DietPlanFastingDetailActivity dietPlanFastingDetailActivity = this.activity;
        // The scroll view is looked up on every click rather than held, so the listener keeps only
        // the activity.
        dietPlanFastingDetailActivity.updateTabSelection((NestedScrollView) dietPlanFastingDetailActivity.findViewById(R.id.scrollView), 3, false);
    }
}
