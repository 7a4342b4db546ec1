/*
 * Writes varargs messages to logcat at debug or error level, and only while debugEnabled is true.
 * The tagged variants put the tag in brackets after the fixed log tag, so tag "net" logs under
 * funcKit[net].
 */
package util.kit;

import android.util.Log;

import app.textutil.StringHelper;

public class LogUtils {

    /**
     * It defaults to false, so nothing is logged until something sets it.
     */
    public static boolean debugEnabled;

    public static void debug(String... message) {
        if (!debugEnabled) {
            return;
        }

        // A call with no messages logs nothing. Each message is appended after a comma and a
        // space, following whatever StringHelper.newBuilderString("message") puts in the builder
        // first, so debug("a", "b") ends with ", a, b".
        if (message.length > 0) {
            StringBuilder builder = StringHelper.newBuilderString("message");
            for (String msg : message) {
                builder.append(", ").append(msg);
            }
            Log.d("funcKit", builder.toString());
        }
    }

    public static void debugTag(String tag, String... message) {
        if (!debugEnabled) {
            return;
        }

        if (message.length > 0) {
            StringBuilder builder = StringHelper.newBuilderString("message");
            for (String msg : message) {
                builder.append(", ").append(msg);
            }
            Log.d("funcKit[" + tag + "]", builder.toString());
        }
    }


    public static void error(String... message) {
        if (!debugEnabled) {
            return;
        }

        if (message.length > 0) {
            StringBuilder builder = StringHelper.newBuilderString("message");
            for (String msg : message) {
                builder.append(", ").append(msg);
            }
            Log.e("funcKit", builder.toString());
        }
    }

    public static void errorTag(String tag, String... message) {
        if (!debugEnabled) {
            return;
        }

        if (message.length > 0) {
            StringBuilder builder = StringHelper.newBuilderString("message");
            for (String msg : message) {
                builder.append(", ").append(msg);
            }
            Log.e("funcKit[" + tag + "]", builder.toString());
        }
    }

}
