/*
 * Click listener that ignores the clicked view and only calls navigateAfterGuide on the activity
 * it was built with.
 */
package app.guide.notify;

import android.view.View;

import com.ralredex.dietplan.module.guide.notify.DietPlanNotificationActivity;

public class NotifyBackClick implements View.OnClickListener {
    public final DietPlanNotificationActivity activity;

    public NotifyBackClick(DietPlanNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.navigateAfterGuide();
    }
}
