package app.diet.core.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ralredex.dietplan.widget.AppFrontBackHelper;

/**
 * Keeps the helper's activity list in step with the activities alive (added on create, removed on
 * destroy) and tells its listener when the app comes to the front (first activity started) or goes
 * to the back (last started activity stopped). The listener is read at each change, so it can be
 * set or cleared at any time.
 */
public final class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    public final AppFrontBackHelper helper;
    /**
     * Activities between onStart and onStop.
     */
    public int startedCount;

    public AppLifecycleCallbacks(AppFrontBackHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (!helper.getActivities().contains(activity)) {
            helper.getActivities().add(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        if (startedCount == 1 && helper.listener != null) {
            helper.listener.onFront(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount > 0) {
            startedCount--;
            if (startedCount == 0 && helper.listener != null) {
                helper.listener.onBack();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        helper.getActivities().remove(activity);
    }
}
