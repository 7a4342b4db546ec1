/*
 * Click handler that passes its exclusive-plan activity to that activity's onCustomizeClick.
 */
package dietplan.settings.listeners;

import android.view.View;

import com.ralredex.dietplan.module.settings.DietPlanExclusiveActivity;

public class ExclusiveFirstActionListener implements View.OnClickListener {

    /**
     * 控制对象.
     */
    private final DietPlanExclusiveActivity activity;

    public ExclusiveFirstActionListener(DietPlanExclusiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onCustomizeClick(activity);

    }
}
