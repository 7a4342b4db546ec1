/*
 * Holds the guide on a notification prompt until notifications are enabled. Every resume schedules
 * a check 500 ms later; once NotificationManagerCompat reports them enabled, navigateAfterGuide
 * picks the next screen and finishes this one. The summary and ready texts get settings and back
 * click handlers.
 */
package com.ralredex.dietplan.module.guide.notify;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import app.guide.notify.NotifyBackClick;
import app.guide.notify.NotifySettingsClick;
import app.store.cache.CacheManager;
import app.util.CommonUtils;

import com.ralredex.dietplan.DietPlanApp;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.base.BaseActivity;
import com.ralredex.dietplan.module.guide.loading.DietPlanGenerateSuccessLoadingActivity;
import com.ralredex.dietplan.module.main.DietPlanMainActivity;
import com.ralredex.dietplan.widget.AppFrontBackHelper;

import java.util.Objects;

public final class DietPlanNotificationActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;

    @Override
    public int provideContentView() {
        return 2131492932;
    }

    /**
     * With the cached is_guide_complete flag set, it finishes every tracked activity except this
     * class and opens the main screen. Otherwise it opens the plan loading screen. A missing flag
     * counts as false.
     */
    public void navigateAfterGuide() {
        if (CacheManager.getNetworkCache().getBoolean("is_guide_complete", false)) {
            AppFrontBackHelper helper = DietPlanApp.Companion.getFrontBackHelper();
            // Close every other open activity before going to the main screen
            for (int i = helper.getActivities().size() - 1; i >= 0; i--) {
                Activity activity = helper.getActivities().get(i);
                // Matches by class, so every instance of this activity is kept, including this
                // one. This one is finished separately below.
                if (!Objects.equals(activity.getClass(), DietPlanNotificationActivity.class)) {
                    activity.finish();
                    helper.getActivities().remove(i);
                }
            }
            startActivity(new Intent(this, DietPlanMainActivity.class));
        } else {
            startActivity(new Intent(this, DietPlanGenerateSuccessLoadingActivity.class));
        }
        // Runs on both branches, so this screen never stays under the screen it opened.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((TextView) findViewById(R.id.notification_summary)).postDelayed(new Runnable() {
            @Override
            public final void run() {
                if (NotificationManagerCompat.from(DietPlanNotificationActivity.this).areNotificationsEnabled()) {
                    navigateAfterGuide();
                }
            }
        }, 500);
    }

    @Override
    public void onViewInitialized() {
        TextView textView = ((TextView) findViewById(R.id.notification_summary));
        CommonUtils.setOnClick(textView, new NotifySettingsClick(this));
        TextView textView1 = ((TextView) findViewById(R.id.notification_ready_view));
        CommonUtils.setOnClick(textView1, new NotifyBackClick(this));
    }

    @Override
    public void performDataRequest() {

    }

}
