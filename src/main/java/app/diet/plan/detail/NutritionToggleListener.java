/*
 * Click handler that expands or collapses the nutrition suggestion section of the week plan
 * screen. The label text of open_suggest_tv is the state: when it reads the collapse label 收起, the
 * section collapses, and any other text makes it expand. Collapsing clamps suggest_content_tv to
 * three lines, sets the label to 展开 with a down arrow and hides nutrition_layout. Expanding
 * removes the line limit, sets 收起 with an up arrow and shows nutrition_layout.
 */
package app.diet.plan.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.module.plan.WeekDietPlanDetailActivity;

import app.util.CommonUtils;

public final class NutritionToggleListener implements View.OnClickListener {
    public final WeekDietPlanDetailActivity activity;
    public final TextView textView;

    public NutritionToggleListener(WeekDietPlanDetailActivity activity2, TextView textView2) {
        this.activity = activity2;
        this.textView = textView2;
    }

    @Override
    public final void onClick(View view) {
        if ("收起".equals(((TextView) this.activity.findViewById(R.id.open_suggest_tv)).getText().toString())) {
            ((TextView) this.activity.findViewById(R.id.suggest_content_tv)).setMaxLines(3);
            ((TextView) this.activity.findViewById(R.id.open_suggest_tv)).setText("展开");
            // The collapse branch sets the arrow on the constructor's textView, while the expand
            // branch looks up open_suggest_tv instead.
            CommonUtils.setDrawables(this.textView, null, null, R.drawable.arrow_down, null, 11);
            LinearLayout layout = this.activity.findViewById(R.id.nutrition_layout);
            layout.setVisibility(View.GONE);
            return;
        }
        ((TextView) this.activity.findViewById(R.id.suggest_content_tv)).setMaxLines(Integer.MAX_VALUE);
        ((TextView) this.activity.findViewById(R.id.open_suggest_tv)).setText("收起");
        TextView textView2 = this.activity.findViewById(R.id.open_suggest_tv);
        CommonUtils.setDrawables(textView2, null, null, R.drawable.arrow_up, null, 11);
        LinearLayout layout2 = this.activity.findViewById(R.id.nutrition_layout);
        layout2.setVisibility(View.VISIBLE);
    }
}
