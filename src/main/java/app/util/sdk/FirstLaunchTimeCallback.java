/*
 * Reports the app's first install time, in seconds, to the statistics SDK. If AppInfoUtils returns
 * an empty string, Long.valueOf throws NumberFormatException.
 */
package app.util.sdk;

import android.app.Application;

import app.util.AppInfoUtils;

import com.drarorix.statics.IStaticsCallback;

public final class FirstLaunchTimeCallback implements IStaticsCallback {

    public final Application application;

    public FirstLaunchTimeCallback(Application application) {
        this.application = application;
    }

    @Override
    public long getFirstLaunchTime() {
        return Long.valueOf(AppInfoUtils.getFirstInstallTime(this.application));
    }
}
