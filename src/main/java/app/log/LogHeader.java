/*
 * Builds a comma-separated header line: a millisecond timestamp, the device model, the app key and
 * two fixed tags, then session, user and device info, each cut to 20 characters.
 */
package app.log;

import android.os.Build;

import app.common.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class LogHeader {
    /**
     * Appkey
     */
    public String appKey;
    public String sessionInfo;
    public String userInfo;
    public String deviceInfo;

    public LogHeader(String appName, String appKey, String version, String utdid, String sessionInfo, String userInfo,
              String deviceInfo) {
        this.appKey = appKey;
        this.sessionInfo = sessionInfo;
        this.userInfo = userInfo;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public final String toString() {
        // A new formatter is made on each call, because SimpleDateFormat instances are not
        // thread-safe and none is shared.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        Calendar cal = Calendar.getInstance();
        Date date = cal.getTime();
        StringBuffer sb = new StringBuffer();
        sb.append(sdf.format(date)).append("," + Build.MODEL).append("," + appKey).append(",APPSecuritySDK-ALIPAYSDK")
                .append(",3.4.0.202109291244");
        // Values shorter than 20 characters, or blank, go in whole; longer ones keep only their
        // first 20, so a 32-character session id becomes its first 20 characters.
        sb.append((AppUtils.isBlank(sessionInfo) || sessionInfo.length() < 20) ? "," + sessionInfo : "," + sessionInfo
                .substring(0, 20));
        sb.append((AppUtils.isBlank(userInfo) || userInfo.length() < 20) ? "," + userInfo : "," + userInfo.substring(
                0, 20));
        sb.append((AppUtils.isBlank(deviceInfo) || deviceInfo.length() < 20) ? "," + deviceInfo : "," + deviceInfo
                .substring(0, 20));
        return sb.toString();
    }

}
