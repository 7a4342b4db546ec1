/*
 * Process-wide holder that answers UI questions for the login screens: setUiBuilder stores the
 * caller's UiBuilder, and each getter returns the configured value when a builder is set and the
 * value is non-zero, otherwise a fallback. The fallback is a bundled resource for main colour and
 * phone button background, 0 for background and privacy checkbox, the installed app's icon for the
 * app icon, and true for both login switches.
 */
package com.login.base.repository;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import app.common.util.AppUtils;
import app.util.AppInfoUtils;

import com.login.base.R;

public class UiModel {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile UiModel INSTANCE;
    /**
     * Null until setUiBuilder is called, which is why every getter checks it first.
     */
    private BeeLoginConfigure.UiBuilder mUiBuilder;

    private UiModel() {
    }

    public static UiModel getInstance() {
        if (INSTANCE == null) {
            synchronized (UiModel.class) {
                if (INSTANCE == null) {
                    INSTANCE = new UiModel();
                }
            }
        }
        return INSTANCE;
    }

    public Drawable getAppIcon() {
        if (mUiBuilder != null && mUiBuilder.getAppIcon() != 0) {
            return AppUtils.getResourceDrawable(mUiBuilder.getAppIcon());
        }
        // Fall back to the icon of the installed application.
        Context context = AppUtils.appContext;
        Drawable applicationIcon;
        // Locks on the AppInfoUtils class, so this lookup is serialised with any other code that
        // synchronises on that same class.
        synchronized (AppInfoUtils.class) {
            try {
                PackageManager packageManager = context.getPackageManager();
                applicationIcon = packageManager.getApplicationIcon(packageManager.getApplicationInfo(context.getPackageName(), 0));
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure in the package lookup yields a null icon, so callers must handle
                // null.
                applicationIcon = null;
            }
        }
        return applicationIcon;
    }

    public int getLoginBackgroundResId() {
        if (mUiBuilder != null && mUiBuilder.getLoginBackgroundResId() != 0) {
            return mUiBuilder.getLoginBackgroundResId();
        } else {
            return 0;
        }
    }

    public int getMainColor() {
        if (mUiBuilder != null && mUiBuilder.getMainColor() != 0) {
            return mUiBuilder.getMainColor();
        } else {
            return R.color.login_main_color;
        }
    }

    public int getPhoneLoginBtnBgResId() {
        if (mUiBuilder != null && mUiBuilder.getPhoneLoginBtnBgResId() != 0) {
            return mUiBuilder.getPhoneLoginBtnBgResId();
        } else {
            return R.drawable.login_drawable_phone_login_btn_bg;
        }
    }

    public int getPrivacyCheckBoxResId() {
        if (mUiBuilder != null && mUiBuilder.getPrivacyCheckBoxResId() != 0) {
            return mUiBuilder.getPrivacyCheckBoxResId();
        } else {
            return 0;
        }
    }

    public boolean isSupportQQLogin() {
        if (mUiBuilder != null) {
            return mUiBuilder.isSupportQQLogin();
        } else {
            return true;
        }
    }

    public boolean isSupportWxLogin() {
        if (mUiBuilder != null) {
            return mUiBuilder.isSupportWxLogin();
        } else {
            return true;
        }
    }

    /**
     * Passing null restores every fallback.
     */
    public void setUiBuilder(BeeLoginConfigure.UiBuilder builder) {
        mUiBuilder = builder;
    }
}
