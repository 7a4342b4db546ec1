package statics.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import app.common.util.AppUtils;

import java.util.UUID;

import statics.core.StaticsPrefs;

/**
 * What the statistics requests say about this install (ParamInterceptor puts it into every
 * request): the channels, versions, package, a per-install uid and the OAID. Values that must
 * outlive the process (install channel, install version, uid, OAID) are kept in the statics prefs
 * file ("staticsSp"), so they need AppUtils.applicationContext, which AppUtils.initStaticsSdk sets.
 */
public class ChannelHolder {

    /** The channel the app runs under (app_channel); taken from AppUtils.channel when unset. */
    public static String channel;
    /** The install channel given to the statistics init (StaticsConfig.appId). */
    public static String installChannel;
    /** Install time in seconds, worked out once by ParamInterceptor ("" when it failed). */
    public static String installDatetime;
    /** The device's OAID, once OaidFetcher found one. */
    public static String oaid;

    private static final String KEY_INSTALL_CHANNEL = "app_install_channel";
    private static final String KEY_INSTALL_VERSION = "app_install_version";
    private static final String KEY_UID = "uid";
    private static final String KEY_OAID = "oaid_key";

    /** The current channel; "" when none was configured. */
    public static String getChannel() {
        if (TextUtils.isEmpty(channel)) {
            channel = AppUtils.channel;
        }
        return channel == null ? "" : channel;
    }

    /**
     * The channel of the first launch: the one stored at init (app_install_channel), else the
     * install channel given at init, else the current channel; the first answer is stored.
     */
    public static String installChannel() {
        SharedPreferences prefs = prefs();
        String stored = prefs == null ? null : prefs.getString(KEY_INSTALL_CHANNEL, "");
        if (!TextUtils.isEmpty(stored)) {
            return stored;
        }
        String value = !TextUtils.isEmpty(installChannel) ? installChannel : getChannel();
        if (prefs != null && !TextUtils.isEmpty(value)) {
            prefs.edit().putString(KEY_INSTALL_CHANNEL, value).apply();
        }
        return value;
    }

    /** This app's package name; "" before the statistics init. */
    public static String packageName() {
        Context context = context();
        return context == null ? "" : context.getPackageName();
    }

    /** This app's version name; "" when it can't be read. */
    public static String appVersion() {
        Context context = context();
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** The version first launched on this device: stored on the first call, then kept. */
    public static String installAppVersion() {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return appVersion();
        }
        String stored = prefs.getString(KEY_INSTALL_VERSION, "");
        if (TextUtils.isEmpty(stored)) {
            stored = appVersion();
            if (!TextUtils.isEmpty(stored)) {
                prefs.edit().putString(KEY_INSTALL_VERSION, stored).apply();
            }
        }
        return stored;
    }

    /** A per-install id (32 hex digits), made once and kept in the statics prefs. */
    public static synchronized String uid() {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return "";
        }
        String uid = prefs.getString(KEY_UID, "");
        if (TextUtils.isEmpty(uid)) {
            uid = Md5Util.md5(UUID.randomUUID().toString());
            prefs.edit().putString(KEY_UID, uid).apply();
        }
        return uid;
    }

    /** The OAID found this run, else the one OaidFetcher stored earlier; "" when none. */
    public static String getOaid() {
        if (TextUtils.isEmpty(oaid)) {
            SharedPreferences prefs = prefs();
            String stored = prefs == null ? "" : prefs.getString(KEY_OAID, "");
            if (!TextUtils.isEmpty(stored)) {
                oaid = stored;
            }
        }
        return oaid == null ? "" : oaid;
    }

    private static Context context() {
        return AppUtils.applicationContext != null ? AppUtils.applicationContext : AppUtils.appContext;
    }

    private static SharedPreferences prefs() {
        if (AppUtils.applicationContext == null) {
            return null;
        }
        return StaticsPrefs.getInstance().preferences;
    }
}
