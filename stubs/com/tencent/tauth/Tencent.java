// Stand-in for the QQ open SDK's com.tencent.tauth.Tencent (the QQ SDK is served by no registry).
// QQ sign-in needs the QQ client, and there is none here: login reports that through the listener
// the caller passes (onError, code -1), so the caller's own error path runs. No session is ever
// held, and no result ever comes back from a QQ client.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class Tencent {

    /** Error code login reports: there is no QQ client to sign in with. */
    public static final int ERROR_NO_QQ_CLIENT = -1;

    private final String appId;
    private final Context context;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context;
    }

    /** Returns null only without a context. */
    public static synchronized Tencent createInstance(String appId, Context context) {
        if (context == null) {
            return null;
        }
        Context appContext = context.getApplicationContext();
        return new Tencent(appId, appContext != null ? appContext : context);
    }

    public String getAppId() {
        return appId;
    }

    /** No QQ session is ever held. */
    public boolean isSessionValid() {
        return false;
    }

    /**
     * Reports at once, through listener.onError, that no QQ client is installed; returns the same
     * code.
     */
    public int login(Activity activity, String scope, IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_NO_QQ_CLIENT, "QQ client not installed",
                    "no QQ client on this device; sign-in with scope '" + scope + "' not started"));
        }
        return ERROR_NO_QQ_CLIENT;
    }

    /** No QQ client ever answers, so no result is handled here. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data,
                                               IUiListener listener) {
        return false;
    }
}
