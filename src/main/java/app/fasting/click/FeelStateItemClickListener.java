/*
 * Selects a feeling in the mood list and writes the tapped position to the loaded record as its
 * feel state.
 */
package app.fasting.click;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ralredex.dietplan.module.main.time.ui.DietPlanFastingDetailActivity;

public class FeelStateItemClickListener implements OnItemClickListener {
    public final DietPlanFastingDetailActivity activity;

    public FeelStateItemClickListener(DietPlanFastingDetailActivity dietPlanFastingDetailActivity) {
        this.activity = dietPlanFastingDetailActivity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i2) {
        DietPlanFastingDetailActivity dietPlanFastingDetailActivity = this.activity;
        int i3 = DietPlanFastingDetailActivity.defaultValue;
        // The position is used directly as the feel state value: tapping position 2 stores 2, the
        // same default the load task uses. Before the record loads, only the list selection
        // changes.
        dietPlanFastingDetailActivity.getMoodAdapter().setSelectPosition(i2);
        if (this.activity.dietPlanRecord != null) {
            this.activity.dietPlanRecord.setFeelState(i2);
        }
    }
}
