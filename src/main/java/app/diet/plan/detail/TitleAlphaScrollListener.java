/*
 * Fades in the title bar background and the scroll title as the my-plan page scrolls down.
 */
package app.diet.plan.detail;

import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.util.CommonUtils;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.module.plan.MyDietPlanPlanActivity;

public class TitleAlphaScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final MyDietPlanPlanActivity activity;

    public TitleAlphaScrollListener(MyDietPlanPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChange(NestedScrollView v, int _scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Alpha rises linearly over the first 100dp of scroll and stops at 1. At 50dp it is 0.5,
        // which gives a background alpha of 127. Scrolling up uses the absolute value.
        float alpha = Math.min(1.0F * Math.abs(scrollY) / CommonUtils.dp2px(100), 1.0F);
        // mutate gives this view its own drawable state, so the alpha change does not reach other
        // users of the same drawable.
        activity.findViewById(R.id.titleView).getBackground().mutate().setAlpha((int)(255.0F * alpha));
        TextView textScrollTitle = activity.findViewById(R.id.tvScrollTitle);
        textScrollTitle.setAlpha(alpha);
    }
}
