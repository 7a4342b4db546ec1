/*
 * Ties the title bar of the day plan detail screen to its scroll position. Each scroll event turns
 * the vertical offset into an opacity from 0 to 1. That opacity goes to the bar background and the
 * title text view, both looked up on the held activity.
 */
package app.diet.plan.detail;

import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.util.CommonUtils;

import com.ralredex.dietplan.module.plan.DayDietPlanDetailActivity;

public class PlanScrollListener implements NestedScrollView.OnScrollChangeListener {

    public final DayDietPlanDetailActivity activity;

    public PlanScrollListener(DayDietPlanDetailActivity activity) {
        this.activity = activity;
    }

    // Fades in the title bar background and title as the content scrolls down
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Opacity reaches full strength at 100dp of scroll and is capped there. For example, if
        // 100dp is 300px, scrollY 150 gives 0.5 and scrollY 600 gives 1.0.
        float min = Math.min(Math.abs(scrollY) * 1.0F / CommonUtils.dp2px(100), 1.0F);
        // mutate() gives this view its own drawable state, so changing the alpha does not fade
        // other views that share the same background drawable.
        activity.findViewById(2131297693).getBackground().mutate().setAlpha((int) (255.0F * min));
        ((TextView) activity.findViewById(2131297688)).setAlpha(min);
    }
}
