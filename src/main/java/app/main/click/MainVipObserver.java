/*
 * On a change, refreshes the main activity's login views and its initial tab, then branches on
 * AppState.usingPlan. A null plan leads to the plan list fragment's alert layout. Any other plan
 * leads to a confirmation dialog whose listener argument is a MainVipClick, which calls endPlan.
 */
package app.main.click;

import androidx.lifecycle.Observer;

import com.ralredex.dietplan.module.main.DietPlanMainActivity;
import com.ralredex.dietplan.module.plan.v3.DietPlanListFragment;
import com.ralredex.dietplan.widget.dialog.CenterConfirmDialog;
import com.ralredex.dietplan.widget.guide.AlertFrameLayout;

import app.state.AppState;

public class MainVipObserver implements Observer {
    public final DietPlanMainActivity activity;

    public MainVipObserver(DietPlanMainActivity dietPlanMainActivity) {
        this.activity = dietPlanMainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        activity.updateLoginViews();
        activity.showInitialTab();
        if (AppState.usingPlan == null) {
            DietPlanListFragment fragment = activity.dietPlanListFragment;
            // If the list fragment is not there yet, no alert is shown and the method still
            // returns, so the dialog is skipped as well.
            if (fragment != null) {
                AlertFrameLayout.show(fragment.alertFrameLayout, 0, 1);
            }
            return;
        }
        // A plan is already running: ask before switching to the generated one
        CenterConfirmDialog.ConfirmParams.ConfirmParamsBuilder builder =
                new CenterConfirmDialog.ConfirmParams.ConfirmParamsBuilder();
        builder.title = "温馨提醒";
        builder.content = "专属计划已生成，是否关闭当前断食计划，开启专属计划？";
        builder.confirmText = "确认";
        builder.confirmTextColor = "#EC5658";
        builder.cancelText = "取消";
        // The argument before MainVipClick is null, so only one listener is supplied to the
        // dialog.
        new CenterConfirmDialog(
                activity,
                new CenterConfirmDialog.ConfirmParams(builder),
                null,
                new MainVipClick(activity)
        ).show();
    }
}
