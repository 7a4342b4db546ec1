/*
 * Checks whether the device reports an EmotionUI 3.0 or 3.1 version string. It reads the system
 * property by reflection on the SystemProperties class.
 */
package util.kit;

import android.text.TextUtils;

import java.lang.reflect.Method;

public class EmuiUtils {

    public static final int BASE;

    static {
        BASE = 0;
        System.currentTimeMillis();
    }

    public static boolean isEmui() {
        String emuiVer = "";
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method get = clz.getMethod("get", String.class, String.class);
            emuiVer = (String) get.invoke(clz, "ro.build.version.emui", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A reflection failure or an unset property leaves emuiVer empty, giving false.
        if (TextUtils.isEmpty(emuiVer)) {
            return false;
        }
        return emuiVer.contains("EmotionUI_3.0") || "EmotionUI 3".equals(emuiVer) || emuiVer.contains("EmotionUI_3.1");
    }
}
