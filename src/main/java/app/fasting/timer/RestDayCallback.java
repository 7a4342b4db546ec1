/*
 * Updates the timer screen after a rest day is chosen in the popup. The weekly chart is reloaded
 * from the app-wide plan in use, and the rest-day title text is changed.
 */
package app.fasting.timer;

import android.view.View;

import app.state.AppState;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.module.main.time.FastingPlanTimerFragment;
import com.ralredex.dietplan.repository.bean.using.PlanUsingData;
import com.ralredex.dietplan.widget.popup.SelectRestDayPopupView;
import com.ralredex.dietplan.widget.text.CenterTextDrawableView;
import com.ralredex.dietplan.widget.week.DietPlanWeekFastingEatChartView;

public class RestDayCallback implements SelectRestDayPopupView.OnCallback {
    public final FastingPlanTimerFragment fragment;

    public RestDayCallback(FastingPlanTimerFragment instance) {
        this.fragment = instance;
    }

    @Override
    public void onSuccess() {
        View view = fragment.getView();
        DietPlanWeekFastingEatChartView weekView = (DietPlanWeekFastingEatChartView) (view == null ? null : view.findViewById(R.id.view_chart));
        PlanUsingData plan = AppState.usingPlan;
        // With no plan in use, null is passed to the chart rather than an empty list.
        weekView.setList(plan == null ? null : plan.getWeekList());
        View view2 = fragment.getView();
        CenterTextDrawableView restDayView = (CenterTextDrawableView) (view2 != null ? view2.findViewById(R.id.cltv_title_rest_day) : null);
        // The label is a literal string rather than a string resource.
        restDayView.setText("停止休息");
    }

}
