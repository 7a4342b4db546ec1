/*
 * Keeps a lazily created list of activities and can finish the first one of a given class; the
 * listener interface carries front and back callbacks.
 */
package com.ralredex.dietplan.widget;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Description: APP前后台切换
 *
 */
public final class AppFrontBackHelper {

    public OnAppFrontBackListener listener;
    public ArrayList<Activity> activities;

    public final <T> boolean finishActivity(Class<T> clazz) {
        for (Activity activity : getActivities()) {
            // Matches the exact runtime class, so subclasses are skipped, and stops after
            // finishing one match.
            if (activity != null && activity.getClass() == clazz) {
                activity.finish();
                return true;
            }
        }
        return false;
    }

    public final ArrayList<Activity> getActivities() {
        if (this.activities == null) {
            this.activities = new ArrayList<Activity>();
        }

        return this.activities;
    }

    public interface OnAppFrontBackListener {
        void onFront(Activity activity);
        void onBack();
    }
}
