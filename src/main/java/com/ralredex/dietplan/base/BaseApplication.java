package com.ralredex.dietplan.base;

import android.app.Application;
import android.content.Context;

import com.ralredex.dietplan.widget.AppFrontBackHelper;

import app.common.util.AppUtils;

/**
 * The app's Application base. It keeps the process-wide application instance, so helpers reach an
 * application Context through getContext(), and the AppFrontBackHelper that tracks the open
 * activities (filled by app.diet.core.lifecycle.AppLifecycleCallbacks once registered).
 */
public class BaseApplication extends Application {

    private static BaseApplication sApplication;
    private static AppFrontBackHelper sFrontBackHelper;

    /**
     * The running application and its context under the names some callers use
     * (DietPlanApp.INSTANT, DietPlanApp.appContext); set when the application is attached.
     */
    public static BaseApplication INSTANT;
    public static Context appContext;

    /**
     * Kotlin-style companion: DietPlanApp.Companion.getFrontBackHelper().
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public AppFrontBackHelper getFrontBackHelper() {
            return getAppFrontBackHelper();
        }

        public Context getContext() {
            return BaseApplication.getContext();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set as early as possible, so content providers and onCreate code can use getContext().
        sApplication = this;
        INSTANT = this;
        appContext = this;
        // Read by the prefs helpers (app.cache.prefs.PrefsStore) from their first use on.
        AppUtils.context = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sApplication = this;
        // A new application starts with no tracked activities.
        sFrontBackHelper = null;
        INSTANT = this;
        appContext = getApplicationContext();
    }

    /**
     * The running application, or null before it is attached.
     */
    public static BaseApplication getInstance() {
        return sApplication;
    }

    public static Context getContext() {
        return sApplication;
    }

    /**
     * The one helper of the process, created on first use; its activity list is never null.
     */
    public static synchronized AppFrontBackHelper getAppFrontBackHelper() {
        if (sFrontBackHelper == null) {
            sFrontBackHelper = new AppFrontBackHelper();
        }
        return sFrontBackHelper;
    }

    /**
     * The open-activity tracker, e.g. to finish an activity by class.
     */
    public AppFrontBackHelper getActivityManager() {
        return getAppFrontBackHelper();
    }
}
