/*
 * Switches the title between a three-line limit and no limit, and updates the toggle label and its
 * icon to match.
 */
package app.diet.plan.detail;

import android.view.View;
import android.widget.TextView;

import app.util.CommonUtils;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.module.plan.DayDietPlanDetailActivity;

public class ExpandTextClickListener implements View.OnClickListener {
    public final DayDietPlanDetailActivity activity;

    public ExpandTextClickListener(DayDietPlanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TextView etTitle = activity.findViewById(R.id.tvTitle);
        // The title's own max-lines value is the state. Anything above 3 counts as expanded and is
        // collapsed to 3. A value of 3 or less is expanded to Integer.MAX_VALUE.
        if (etTitle.getMaxLines() > 3) {
            ((TextView) activity.findViewById(R.id.tvTitle)).setMaxLines(3);
            ((TextView) activity.findViewById(R.id.tvExpend)).setText("展开");
            CommonUtils.setTextDrawable(activity.findViewById(R.id.tvExpend), null, null, 2131231226, null, 11);
            // Returning here skips the expand steps below.
            return;
        }
        ((TextView) activity.findViewById(R.id.tvTitle)).setMaxLines(Integer.MAX_VALUE);
        ((TextView) activity.findViewById(R.id.tvExpend)).setText("收起");
        CommonUtils.setTextDrawable(activity.findViewById(R.id.tvExpend), null, null, 2131231344, null, 11);
    }
}
