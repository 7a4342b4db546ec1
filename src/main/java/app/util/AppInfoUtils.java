/*
 * Reads app metadata for the current package: a distribution channel, the package name and the
 * first install time. The channel comes from a JSON block that AppUtils.readExtraStringFromApk
 * extracts from the installed APK. Its "channel" value is cached in the shared static
 * AppUtils.packageKeyPrefix, so once a channel is found later calls skip the file. The install
 * time is cached in its own static field. Failures are swallowed and replaced by fallbacks:
 * "default" for the channel and an empty string for the other two values.
 */
package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.util.AppUtils;

public class AppInfoUtils {

    /**
     * 获取产品的渠道号 apk模式
     *
     * @param context context
     * @return String
     */
    public static String getChannel2(Context context) {
        // A null or empty cached value triggers a read, so when the APK carries no channel the
        // file is read again on every call.
        if(TextUtils.isEmpty(AppUtils.packageKeyPrefix)) {
            String sourceDir = null;
            ApplicationInfo applicationInfo = null;
            try {
                applicationInfo = context.getApplicationInfo();
                if(applicationInfo != null) {
                    sourceDir = applicationInfo.sourceDir;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            File apkFile = new File(sourceDir);
            HashMap<String, String> extraMap = null;
            if (apkFile.exists()) {
                JSONObject jsonObject = null;
                try {
                    // The extra block is parsed as a flat JSON object, and every top-level key is
                    // copied into extraMap with its value read as a string.
                    String extraRawString = AppUtils.readExtraStringFromApk(apkFile);
                    System.out.println("readExtraMap() rawString:" + extraRawString);
                    if (extraRawString != null) {
                        jsonObject = new JSONObject(extraRawString);
                        Iterator<String> keys = jsonObject.keys();
                        extraMap = new HashMap<>();
                        while (keys.hasNext()) {
                            String next = keys.next().toString();
                            String key = next;
                            String value = jsonObject.getString(key);
                            extraMap.put(key, value);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    extraMap = null;
                }
            }
            String channel = null;
            if(extraMap!=null&&extraMap.containsKey("channel")){
                channel = extraMap.get("channel");
            }
            AppUtils.packageKeyPrefix = channel;
        }
        Log.d("ChannelReaderUtil", "getChannel() channel:"+ AppUtils.packageKeyPrefix);
        String channel = AppUtils.packageKeyPrefix;
        if(TextUtils.isEmpty(channel)){
            channel = "default";
        }
        // Composite channels keep only the text before the first "&", so "store&v2" becomes
        // "store".
        if(!TextUtils.isEmpty(channel) && channel.contains("&")){
            String[] channelArray = channel.split("&");
            if(channelArray!=null && channelArray.length>0){
                channel = channelArray[0];
            }
        }
        return channel;
    }


    /**
     * 获取包名
     *
     * @param context context
     * @return String
     */
    public static String getPackageName(Context context) {
        if (context == null) {
            return "";
        } else {
            try {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    /**
     * Null means not yet read; after a failed read it holds "" and the lookup is not retried.
     */
    public static String firstInstallTimeCache;

    /**
     * @param context context
     * @return 首次安装时间（秒），获取失败时为空字符串
     */
    public static String getFirstInstallTime(Context context) {
        if (firstInstallTimeCache == null) {
            try {
                long lastUpdateTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
                // firstInstallTime is in milliseconds, and integer division gives whole seconds,
                // so 12345678 ms becomes "12345".
                firstInstallTimeCache = String.valueOf(lastUpdateTime / 1000);
            } catch (Exception e) {
                e.printStackTrace();
                firstInstallTimeCache = "";
            }
        }
        return firstInstallTimeCache;
    }
}
