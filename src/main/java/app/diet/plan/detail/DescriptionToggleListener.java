/*
 * Click handler that toggles the week plan description between a three-line preview and its full
 * text. The current max line count of tv_describe is the state: above three counts as expanded, so
 * the text collapses; otherwise it expands. The open_des_tv label and its arrow drawable are
 * switched to match.
 */
package app.diet.plan.detail;

import android.view.View;
import android.widget.TextView;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.module.plan.WeekDietPlanDetailActivity;

import app.util.CommonUtils;

public final class DescriptionToggleListener implements View.OnClickListener {
    public final WeekDietPlanDetailActivity activity;
    public final TextView textView;

    public DescriptionToggleListener(WeekDietPlanDetailActivity activity2, TextView textView2) {
        this.activity = activity2;
        this.textView = textView2;
    }

    @Override
    public final void onClick(View view) {
        if (((TextView) this.activity.findViewById(R.id.tv_describe)).getMaxLines() > 3) {
            ((TextView) this.activity.findViewById(R.id.tv_describe)).setMaxLines(3);
            ((TextView) this.activity.findViewById(R.id.open_des_tv)).setText("展开");
            // The collapse branch puts the arrow on the textView given to the constructor, while
            // the expand branch looks up open_des_tv again.
            CommonUtils.setDrawables(this.textView, null, null, R.drawable.arrow_down, null, 11);
            return;
        }
        ((TextView) this.activity.findViewById(R.id.tv_describe)).setMaxLines(Integer.MAX_VALUE);
        ((TextView) this.activity.findViewById(R.id.open_des_tv)).setText("收起");
        TextView textView2 = this.activity.findViewById(R.id.open_des_tv);
        CommonUtils.setDrawables(textView2, null, null, R.drawable.arrow_up, null, 11);
    }
}
