/*
 * Switches the plan description between a three-line preview and its full text, and changes the
 * toggle label, its icon and whether the extra detail section is shown.
 */
package app.diet.plan.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.CommonUtils;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.module.plan.DayDietPlanDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public class ExpandDetailClickListener implements View.OnClickListener {
    public final DayDietPlanDetailActivity activity;

    public ExpandDetailClickListener(DayDietPlanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The toggle's current label is the only state used. When it shows the collapse label the
        // panel is open, so it gets collapsed. Any other text, including the first tap, expands
        // it.
        String tvExpendDetailText = ((TextView) activity.findViewById(R.id.tvExpendDetail)).getText().toString();
        if (Intrinsics.areEqual(tvExpendDetailText, "收起")) {
            ((TextView) activity.findViewById(R.id.tvDesc)).setMaxLines(3);
            ((TextView) activity.findViewById(R.id.tvExpendDetail)).setText("展开");
            // The icon is swapped together with the label so that it matches the collapsed state.
            CommonUtils.setTextDrawable(activity.findViewById(R.id.tvExpendDetail), null, null, 2131231226, null, 11);
            ((LinearLayout) activity.findViewById(R.id.layExpendDetail)).setVisibility(View.GONE);
        } else {
            String umKey = activity.umKey;

            ((TextView) activity.findViewById(R.id.tvDesc)).setMaxLines(Integer.MAX_VALUE);
            ((TextView) activity.findViewById(R.id.tvExpendDetail)).setText("收起");
            // The icon is swapped together with the label so that it matches the expanded state.
            CommonUtils.setTextDrawable(activity.findViewById(R.id.tvExpendDetail), null, null, 2131231344, null, 11);
            ((LinearLayout) activity.findViewById(R.id.layExpendDetail)).setVisibility(View.VISIBLE);
        }
    }
}
