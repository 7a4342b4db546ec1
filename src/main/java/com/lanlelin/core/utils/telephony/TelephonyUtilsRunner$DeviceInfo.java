/*
 * Enumerates device identifiers that can be read on demand, each constant supplying its own get()
 * while the shared getValue() gates it. getValue() asks canRun(), which checks, in order, the key,
 * the privacy flag, the READ_PHONE_STATE permission through TelephonyWrapper.callback, and the
 * time since the last read stored in CorePrefs under the constant's key. Only when all pass does
 * hadRun() stamp the current time and get() run. Because the stamp is stored per key, a second
 * getValue() within TelephonyWrapper.runInterval returns an empty string.
 */
package com.lanlelin.core.utils.telephony;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.cache.prefs.CorePrefs;
import app.cache.prefs.PrefsStore;
import app.common.util.AppUtils;

import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * 枚举，获取各种设备信息
 */
public enum TelephonyUtilsRunner$DeviceInfo {

    /**
     * On API 26 and later reads getImei(), earlier getDeviceId(); the result is returned as is,
     * null included, and any exception (such as a SecurityException without the phone permission)
     * yields an empty string.
     */
    IMEI("key_imei", true, true) {
        @Override
        public String get() {
            Context context = AppUtils.appContext;
            TelephonyWrapper.log("TelephonyUtils", "getImei");
            String imei;
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                imei = Build.VERSION.SDK_INT >= 26 ? telephonyManager.getImei() : telephonyManager.getDeviceId();
            } catch (Exception e) {
                e.printStackTrace();
                imei = "";
            }
            return imei;
        }
    },
    IMEI2("key_imei2", true, true) {
        @Override
        public String get() {
            return null;
        }
    },
    /**
     * A null subscriber ID and any exception both become an empty string, so unlike IMEI this
     * getter never returns null.
     */
    IMSI("key_imsi", true, true) {
        @Override
        public String get() {
            Context context = AppUtils.appContext;
            TelephonyWrapper.log("TelephonyUtils", "getImsi");
            try {
                String subscriberId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
                if (subscriberId != null) {
                    return subscriberId;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }
    },
    ICCID("key_iccid", true, true) {
        @Override
        public String get() {
            return null;
        }
    },
    MEID("key_meid", true, true) {
        @Override
        public String get() {
            return null;
        }
    },
    /**
     * Uses Build.getSerial() on API 26 and later and the static Build.SERIAL before; a null or
     * empty serial and any exception both give an empty string.
     */
    SERIAL("key_serial", true, true) {
        @Override
        public String get() {
            TelephonyWrapper.log("TelephonyUtils", "getSerialNumber");
            try {
                String serial;
                if (Build.VERSION.SDK_INT >= 26) {
                    serial = Build.getSerial();
                } else {
                    serial = Build.SERIAL;
                }
                if (!TextUtils.isEmpty(serial)) {
                    return serial;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }
    },
    /**
     * Only interfaces named wlan0 (ignoring case) are considered; the first with a non-empty
     * hardware address is formatted and returned, otherwise an empty string.
     */
    MAC("mac", false, true) {
        @Override
        public String get() {
            TelephonyWrapper.log("TelephonyUtils", "getLocalMacAddress");
            try {
                Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                while (networkInterfaces.hasMoreElements()) {
                    NetworkInterface networkInterface = networkInterfaces.nextElement();
                    if (!networkInterface.getName().equalsIgnoreCase("wlan0")) {
                        continue;
                    }
                    byte[] hardwareAddress = networkInterface.getHardwareAddress();
                    if (hardwareAddress != null && hardwareAddress.length != 0) {
                        StringBuilder builder = new StringBuilder();
                        for (byte part : hardwareAddress) {
                            // Each byte becomes two upper-case hex digits and a colon, so bytes
                            // 0x0A and 0xFF give "0A:FF:", and the trailing colon is then removed
                            // to leave "0A:FF".
                            builder.append(String.format("%02X:", part));
                        }
                        // 去掉末尾的冒号
                        if (builder.length() > 0) {
                            builder.deleteCharAt(builder.length() - 1);
                        }
                        return builder.toString();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }
    },
    /**
     * Needs no phone permission (second flag false) but still requires privacy consent;
     * TelephonyWrapper.getAndroidId keeps its result in memory and in preferences.
     */
    ANDROID_ID("android_id", false, true) {
        @Override
        public String get() {
            Context context = AppUtils.appContext;
            TelephonyWrapper.log("TelephonyUtils", "getAndroidId");
            String androidId;
            try {
                androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                e.printStackTrace();
                androidId = "";
            }
            return androidId;
        }
    },;

    /**
     * Preference key holding the last read time in milliseconds; an empty key makes canRun()
     * refuse and hadRun() do nothing. TelephonyWrapper.getAndroidId builds a separate value key
     * from it by appending "_value".
     */
    private String mKey;
    private boolean mNeedPermission;
    private boolean mNeedPrivacy;


    /**
     * Leaves both flags false, so only the key and interval checks apply to such a constant.
     */
    TelephonyUtilsRunner$DeviceInfo(String key) {
        mKey = key;
    }

    TelephonyUtilsRunner$DeviceInfo(String key, boolean requirePermission, boolean requirePrivacy) {
        mKey = key;
        mNeedPermission = requirePermission;
        mNeedPrivacy = requirePrivacy;
    }

    /**
     * Reads the identifier directly, with no consent, permission or interval check; getValue() is
     * the gated entry point.
     */
    public abstract String get();

    /**
     * 是否可以获取：需已同意隐私、具备所需权限，且距上次获取已超过间隔时间
     */
    public boolean canRun() {
        if (TextUtils.isEmpty(mKey)) {
            return false;
        }
        try {
            if (needPrivacy() && !TelephonyWrapper.privacyAgreed) {
                TelephonyWrapper.log("DeviceUtilRunner", "当前获取:" + mKey + ", 需要先同意隐私权限，暂不获取");
                return false;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // With no callback registered this is false, so constants that need permission stay
        // blocked until TelephonyWrapper.callback is set; READ_PHONE_STATE is the only permission
        // checked, whichever identifier is asked for.
        boolean hasPermissions = TelephonyWrapper.callback != null
                && TelephonyWrapper.callback.hasPermission(Manifest.permission.READ_PHONE_STATE);
        TelephonyWrapper.log("DeviceUtilRunner", "当前获取:" + mKey + ", hasPermissions:" + hasPermissions);
        if (needPermission() && !hasPermissions) {
            TelephonyWrapper.log("DeviceUtilRunner", "当前获取:" + mKey + ", 无权限，暂不获取");
            return false;
        }

        PrefsStore prefs = CorePrefs.getInstance();
        // A missing stamp reads as 0, so the first call passes. Math.abs also blocks when the
        // stored time is ahead of the clock; for example, with a one-day interval and a read 3
        // hours ago, 10,800,000 < 86,400,000 gives false.
        long lastRunTime = prefs.prefs.getLong(mKey, 0L);
        if (Math.abs(System.currentTimeMillis() - lastRunTime) < TelephonyWrapper.runInterval) {
            TelephonyWrapper.log("DeviceUtilRunner",
                    "当前获取:" + mKey + "\n"
                            + "期望的间隔时间:" + TelephonyWrapper.runInterval + "\n"
                            + "当前间隔时间：" + (System.currentTimeMillis() - lastRunTime) + "\n"
                            + "时间未到");
            return false;
        }
        return true;
    }

    public String getValue() {
        if (!canRun()) {
            return "";
        }
        // The time is stamped before get() runs, so a read that returns empty still starts a new
        // interval.
        hadRun();
        return get();
    }

    /**
     * 记录本次获取的时间
     */
    public void hadRun() {
        TelephonyWrapper.log("DeviceUtilRunner", "hadRun mKey:" + mKey);
        if (TextUtils.isEmpty(mKey)) {
            return;
        }
        PrefsStore prefs = CorePrefs.getInstance();
        // apply() queues an asynchronous write, so the stamp is visible in memory at once but may
        // reach disk later.
        SharedPreferences.Editor editor = prefs.editor.putLong(mKey, System.currentTimeMillis());
        if (editor != null) {
            editor.apply();
        }
    }

    public String key() {
        return mKey;
    }

    public boolean needPermission() {
        return mNeedPermission;
    }

    public boolean needPrivacy() {
        return mNeedPrivacy;
    }
}
