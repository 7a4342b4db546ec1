// Stand-in for MobTech push's com.mob.pushsdk.MobPushUtils (vendor SDK, served by no registry):
// reads the payload a notification click carries into the activity it opens.
package com.mob.pushsdk;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MobPushUtils {

    /**
     * The click payload of intent as a JSON array: one object holding the intent's extras (string
     * values as they are, other values as text; a Bundle extra adds its own object), and one
     * holding the query parameters of the intent's data URI when it has any. Empty when the intent
     * is null or carries nothing.
     */
    public static JSONArray parseSchemePluginPushIntent(Intent intent) {
        JSONArray array = new JSONArray();
        if (intent == null) {
            return array;
        }
        try {
            Bundle extras = intent.getExtras();
            if (extras != null && !extras.isEmpty()) {
                addBundle(array, extras);
            }
            Uri data = intent.getData();
            if (data != null && data.isHierarchical()) {
                JSONObject query = new JSONObject();
                for (String name : data.getQueryParameterNames()) {
                    String value = data.getQueryParameter(name);
                    if (value != null) {
                        query.put(name, value);
                    }
                }
                if (query.length() > 0) {
                    array.put(query);
                }
            }
        } catch (JSONException | RuntimeException e) {
            e.printStackTrace();
        }
        return array;
    }

    private static void addBundle(JSONArray array, Bundle bundle) throws JSONException {
        JSONObject object = new JSONObject();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof Bundle) {
                addBundle(array, (Bundle) value);
            } else if (value != null) {
                object.put(key, String.valueOf(value));
            }
        }
        if (object.length() > 0) {
            array.put(object);
        }
    }
}
