/*
 * LiveData observer that closes the exclusive-plan activity on any emitted value, whatever the
 * value is, null included.
 */
package dietplan.settings.listeners;

import androidx.lifecycle.Observer;

import com.ralredex.dietplan.module.settings.DietPlanExclusiveActivity;

/**
 * 关闭页面.
 */
public class ExclusiveFinishObserver implements Observer {

    /**
     * 控制对象.
     */
    private final DietPlanExclusiveActivity activity;

    public ExclusiveFinishObserver(DietPlanExclusiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        activity.finish();
    }
}
