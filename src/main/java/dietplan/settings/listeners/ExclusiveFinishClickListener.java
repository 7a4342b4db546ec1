/*
 * Click handler that closes the exclusive-plan activity it was built with.
 */
package dietplan.settings.listeners;

import android.view.View;

import com.ralredex.dietplan.module.settings.DietPlanExclusiveActivity;

/**
 * 关闭页面.
 */
public class ExclusiveFinishClickListener implements View.OnClickListener {

    /**
     * 控制对象.
     */
    private final DietPlanExclusiveActivity activity;

    public ExclusiveFinishClickListener(DietPlanExclusiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
