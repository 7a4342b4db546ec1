package com.funckit.sdk.util;

import util.kit.LogUtils;

/**
 * Page lifecycle log of the recipe module. log goes through util.kit.LogUtils, so it follows
 * RecipeSDK's log switch; debug turns on the host activity's extra failure messages.
 */
public final class Logger {

    public static boolean debug;

    private Logger() {
    }

    public static void log(String tag, String message) {
        LogUtils.debugTag(tag, message);
    }
}
