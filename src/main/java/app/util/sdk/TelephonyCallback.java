/*
 * Lets the telephony wrapper check permissions through CommonUtils against the stored application
 * context. Single and grouped permission checks go to separate helpers, and logcat requests are
 * discarded.
 */
package app.util.sdk;

import android.app.Application;

import app.util.CommonUtils;

import com.lanlelin.core.utils.telephony.TelephonyWrapper;

public final class TelephonyCallback implements TelephonyWrapper.OperationCallback {

    public final Application application;

    public TelephonyCallback(Application application) {
        this.application = application;
    }

    @Override
    public void logcat(String s, String s1) {
    }

    @Override
    public boolean hasPermission(String permission) {
        return CommonUtils.hasPermission(application, permission);
    }

    @Override
    public boolean hasGroupPermission(String[] permissions) {
        return CommonUtils.hasPermissions(application, permissions);
    }
}
