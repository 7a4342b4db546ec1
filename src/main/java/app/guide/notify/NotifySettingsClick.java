/*
 * Click listener that opens the system notification settings for this app, passing the package
 * name and uid under both the android.provider extra keys and the app_package and app_uid keys. If
 * starting that screen throws, the same intent is reused with the application details settings
 * action and a package URI built from the package name.
 */
package app.guide.notify;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralredex.dietplan.module.guide.notify.DietPlanNotificationActivity;

import java.util.Objects;

public class NotifySettingsClick implements View.OnClickListener {
    public final DietPlanNotificationActivity activity;

    public NotifySettingsClick(DietPlanNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Activity activity = this.activity;
        Objects.requireNonNull(activity);

        Intent intent = new Intent();
        try {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
            intent.putExtra("android.provider.extra.CHANNEL_ID", activity.getApplicationInfo().uid);
            intent.putExtra("app_package", activity.getPackageName());
            intent.putExtra("app_uid", activity.getApplicationInfo().uid);
            // startActivity throws when no activity handles the action, which sends control to the
            // catch block; the extras set above stay on the reused intent.
            activity.startActivity(intent);
        } catch (Exception unused) {
            // Fall back to the app details screen
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.putExtra("package", activity.getPackageName());
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        }
    }
}
