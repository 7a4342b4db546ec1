/*
 * Holds the static settings that DeviceInfo reads on every request: the callback used for
 * permission checks and logging, the privacy flag and the minimum interval between reads. It also
 * offers log() and a cached ANDROID_ID lookup. canRun() reads these fields at call time, so
 * changes take effect on the next request.
 */
package com.lanlelin.core.utils.telephony;

import android.text.TextUtils;

import app.cache.prefs.CorePrefs;

import java.util.concurrent.TimeUnit;

/**
 * 适配手机信息相关的工具
 */
public class TelephonyWrapper {

    /* 权限判断与日志回调 */
    public static OperationCallback callback;
    /* 是否已同意隐私协议 */
    public static boolean privacyAgreed;
    /* 获取设备信息的间隔时间 */
    public static long runInterval = TimeUnit.DAYS.toMillis(1);
    /* ANDROID_ID 内存缓存 */
    public static String cachedAndroidId;


    /**
     * 权限判断与日志回调
     */
    public interface OperationCallback {

        /**
         * 单个权限判断
         *
         * @param permission 权限名称
         * @return boolean
         */
        boolean hasPermission(String permission);

        /**
         * 权限组判断
         *
         * @param permissions 权限名称数组
         * @return boolean
         */
        boolean hasGroupPermission(String[] permissions);

        /**
         * 日志打印回调
         *
         * @param tag 标志位
         * @param content 内容
         */
        void logcat(String tag, String content);
    }

    public static void log(String tag, String text) {
        // The callback is copied to a local before the null check, so resetting it to null from
        // another thread cannot cause a NullPointerException between check and call; with no
        // callback, logs are dropped.
        OperationCallback operationCallback = callback;
        if (operationCallback != null) {
            operationCallback.logcat(tag, text);
        }
    }

    /** 获取 ANDROID_ID，依次取内存缓存、本地缓存、设备 */
    public static String getAndroidId() {
        final TelephonyUtilsRunner$DeviceInfo d = TelephonyUtilsRunner$DeviceInfo.ANDROID_ID;

        String androidId = cachedAndroidId;
        // The value key ("android_id_value") differs from the time-stamp key ("android_id"), so
        // the saved ID and the last-read time do not overwrite each other.
        String key = d.key() + "_value";
        if (TextUtils.isEmpty(androidId)) {
            androidId = CorePrefs.getInstance().getString(key);
        }
        // 第一次获取androidId
        if (TextUtils.isEmpty(androidId)) {
            // getValue() returns an empty string when consent is missing or the interval since the
            // last attempt has not passed, so after one empty read further device reads wait for
            // runInterval.
            androidId = d.getValue();

            if (!TextUtils.isEmpty(androidId)) {
                CorePrefs.getInstance().putString(key, androidId);
            }
        }
        // An empty result is also kept in memory, but the isEmpty checks make the next call retry
        // preferences and the device.
        cachedAndroidId = androidId;

        return androidId;
    }
}
