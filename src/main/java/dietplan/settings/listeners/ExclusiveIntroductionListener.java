/*
 * Popup completion callback that opens the introduction screen on top of the exclusive-plan
 * activity, which stays open.
 */
package dietplan.settings.listeners;

import android.content.Intent;

import com.ralredex.dietplan.module.guide.IntroductionActivity;
import com.ralredex.dietplan.module.settings.DietPlanExclusiveActivity;
import com.ralredex.dietplan.widget.popup.RemindPopupView;

/**
 * 弹窗确认后打开介绍页面.
 */
public class ExclusiveIntroductionListener implements RemindPopupView.OnCompleteCallback {

    /**
     * 控制对象.
     */
    private final DietPlanExclusiveActivity activity;

    public ExclusiveIntroductionListener(DietPlanExclusiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        // The activity serves as the Context for the explicit Intent.
        activity.startActivity(new Intent(activity, IntroductionActivity.class));
    }
}
