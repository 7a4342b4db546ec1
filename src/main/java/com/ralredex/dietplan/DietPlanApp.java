/*
 * Runs once per process to set up global state: it keeps itself and the application context in
 * static fields, configures LiveEventBus, and registers activity lifecycle callbacks built around
 * the front/back helper. Consent-dependent setup (CommonUtils.initAfterPrivacyAgreed) runs here
 * only when the cached "show_permission_policy_key" flag is already false. That flag is shared
 * with SplashActivity, which clears it and runs the same setup when the user first agrees to the
 * privacy dialog.
 */
package com.ralredex.dietplan;

import android.util.Log;

import app.common.util.AppUtils;
import app.store.cache.CacheManager;
import app.diet.core.lifecycle.AppLifecycleCallbacks;
import app.util.CommonUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.logger.Logger;
import com.ralredex.dietplan.base.BaseApplication;
import com.ralredex.dietplan.widget.AppFrontBackHelper;

import java.util.logging.Level;

public class DietPlanApp extends BaseApplication {

    /**
     * Assigned in onCreate and stays null until then. SplashActivity reads it as the application
     * context for consent setup and web pages.
     */
    public static DietPlanApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppUtils.appContext = getApplicationContext();
        // Defaults to true, so on a first launch with no stored key the consent-dependent setup is
        // deferred to SplashActivity's agree callback.
        if (!CacheManager.getNetworkCache().getBoolean("show_permission_policy_key", true)) {
            CommonUtils.initAfterPrivacyAgreed(this, false);
        }

        // live eventbus
        LiveEventBus.config()
                .enableLogger(false)
                .lifecycleObserverAlwaysActive(true)
                .setContext(this)
                .setLogger(new Logger() {
                    @Override
                    public void log(Level level, String msg) {
                        // Both logger overloads write at error level whatever the Level passed in.
                        Log.e("DietPlanApp", "msg:-> " + msg);
                    }

                    @Override
                    public void log(Level level, String msg, Throwable th) {
                        Log.e("DietPlanApp", "msg:-> " + msg + "  , th: ->" + th.getLocalizedMessage());
                    }
                })
                .autoClear(true);

        AppFrontBackHelper helper = getAppFrontBackHelper();
        helper.listener = null;
        AppLifecycleCallbacks callbacks = new AppLifecycleCallbacks(helper);
        instance.registerActivityLifecycleCallbacks(callbacks);
    }

}
