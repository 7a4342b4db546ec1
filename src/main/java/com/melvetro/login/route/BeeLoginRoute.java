package com.melvetro.login.route;

import com.melvetro.login.api.IRouteCallback;

/**
 * Forwards login-page events to the app's IRouteCallback (BeeLoginAssistant.setRouteCallback).
 * With no callback set the events are dropped.
 */
public class BeeLoginRoute {
    private static IRouteCallback sRouteCallback;

    public static void setRouteCallback(IRouteCallback callback) {
        sRouteCallback = callback;
    }

    public static void onPrivacyCheckClick(boolean checked) {
        IRouteCallback callback = sRouteCallback;
        if (callback != null) {
            callback.onPrivacyCheckClick(checked);
        }
    }

    public static void onWxLogin() {
        IRouteCallback callback = sRouteCallback;
        if (callback != null) {
            callback.onWxLogin();
        }
    }
}
