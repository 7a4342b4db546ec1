/*
 * Fades in the title bar background and the scroll title as the week plan page scrolls. Any
 * exception thrown while doing so is printed, and scrolling goes on without the fade for that
 * event.
 */
package app.diet.plan.detail;

import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.util.CommonUtils;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.module.plan.WeekDietPlanDetailActivity;

public class WeekScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final WeekDietPlanDetailActivity activity;

    public WeekScrollListener(WeekDietPlanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int _scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        try {
            // The ratio is capped at 1, so at 200dp of scroll the result is 1.0 and the background
            // alpha is 255.
            float alpha = Math.min(1.0F * Math.abs(scrollY) / CommonUtils.dp2px(100), 1.0F);
            // mutate gives this view its own drawable state, so the alpha change does not reach
            // other users of the same drawable.
            activity.findViewById(R.id.titleView).getBackground().mutate().setAlpha((int)(255.0F * alpha));
            TextView textScrollTitle = activity.findViewById(R.id.tvScrollTitle);
            textScrollTitle.setAlpha(alpha);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
