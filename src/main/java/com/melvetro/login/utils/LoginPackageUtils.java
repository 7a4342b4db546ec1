package com.melvetro.login.utils;

import android.content.Context;

import app.util.AppInfoUtils;

/**
 * Package facts the login back end receives with every request.
 */
public class LoginPackageUtils {

    /**
     * The app's first install time in epoch seconds, as a string; "" when it can't be read.
     */
    public static String getAppInstallTime(Context context) {
        if (context == null) {
            return "";
        }
        return AppInfoUtils.getFirstInstallTime(context);
    }
}
