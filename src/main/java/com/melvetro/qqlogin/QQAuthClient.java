package com.melvetro.qqlogin;

import android.content.Context;

import com.login.base.third.IThirdPartAuthCallback;

/**
 * QQ sign-in: auth() opens AuthActivity, which runs the QQ SDK's login and reports back through
 * the static onAuthSuccess / onFailed / onCancel. One sign-in runs at a time: a new client takes
 * over the callback, and each result is delivered once, then the callback is dropped.
 */
public class QQAuthClient {

    private static IThirdPartAuthCallback authCallback;

    public final Context context;

    public QQAuthClient(Context context, IThirdPartAuthCallback callback) {
        this.context = context;
        synchronized (QQAuthClient.class) {
            authCallback = callback;
        }
    }

    public void auth() {
        IThirdPartAuthCallback callback;
        synchronized (QQAuthClient.class) {
            callback = authCallback;
        }
        if (callback != null) {
            callback.onStart();
        }
        AuthActivity.start();
    }

    /** code is "accessToken:openId". */
    public static void onAuthSuccess(String act, String appId, String code) {
        IThirdPartAuthCallback callback = take();
        if (callback != null) {
            callback.onAuthSuccess(act, appId, code);
        }
    }

    public static void onFailed(int errorCode, String message) {
        IThirdPartAuthCallback callback = take();
        if (callback != null) {
            callback.onFailed(errorCode, message);
        }
    }

    public static void onCancel() {
        IThirdPartAuthCallback callback = take();
        if (callback != null) {
            callback.onCancel();
        }
    }

    /** Drops the pending callback. */
    public static synchronized void clear() {
        authCallback = null;
    }

    private static synchronized IThirdPartAuthCallback take() {
        IThirdPartAuthCallback callback = authCallback;
        authCallback = null;
        return callback;
    }
}
