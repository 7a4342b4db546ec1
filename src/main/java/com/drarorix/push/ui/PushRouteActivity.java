/*
 * Turns a tapped push notification into a click callback. Each time the activity is created or
 * receives a new intent, it parses the push intent into a JSON array and resolves a click type and
 * a click URL. It wraps them in an MNotificationMessage, hands that to the listener registered
 * with PushSDK, and then finishes. The static pendingClickJson is a last-resort source that is
 * read once and then cleared.
 */
package com.drarorix.push.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.drarorix.push.PushSDK;
import com.drarorix.push.api.IPushMessageListener;
import com.drarorix.push.entity.MNotificationMessage;
import com.drarorix.push.entity.PushClientType;
import com.mob.pushsdk.MobPushUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushRouteActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handlePushRoute();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handlePushRoute();
    }

    public final void handlePushRoute() {
        //点击后，获取msg内容
        JSONArray cmdArray = MobPushUtils.parseSchemePluginPushIntent(getIntent());
        Log.d("PushManager", "" + PushRouteActivity.class.getSimpleName() + cmdArray);
        String clickType = "";
        String clickUrl = "";
        String mobPushLink = "";
        // For each key, the first non-empty value found across the array entries wins. An entry
        // that cannot be read as an object is skipped.
        for (int i = 0; i < cmdArray.length(); ++i) {
            JSONObject jsonObject = null;
            try {
                jsonObject = cmdArray.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (jsonObject != null) {
                if (TextUtils.isEmpty(clickType))
                    clickType = getJsonString(jsonObject, "click_type");
                if (TextUtils.isEmpty(clickUrl))
                    clickUrl = getJsonString(jsonObject, "click_url");
                if (TextUtils.isEmpty(mobPushLink))
                    mobPushLink = getJsonString(jsonObject, "mobpush_link_v");

            }
        }
        // The link fallback is used only when neither click field was found; if one was found, the
        // other stays empty. Prefixing the link turns its text into a query string, so a link of
        // click_type=2&click_url=a yields clickType 2 and clickUrl a.
        if (TextUtils.isEmpty(clickType) && TextUtils.isEmpty(clickUrl) && !TextUtils.isEmpty(mobPushLink)) {
            //只验证链接，mobPushLink不为空
            Uri uri = Uri.parse("push://xxx?" + mobPushLink);
            if (null != uri) {
                clickType = uri.getQueryParameter("click_type");
                clickUrl = uri.getQueryParameter("click_url");
            }
        }
        // pendingClickJson is consulted last, and isEmpty also treats its initial null as empty.
        if (TextUtils.isEmpty(clickType) && TextUtils.isEmpty(clickUrl) && !TextUtils.isEmpty(pendingClickJson)) {
            try {
                JSONObject jsonObject = new JSONObject(pendingClickJson);
                clickType = getJsonString(jsonObject, "click_type");
                clickUrl = getJsonString(jsonObject, "click_url");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Clearing here means a stored click is delivered at most once, even when no listener is
        // registered.
        pendingClickJson = "";
        JSONObject clickJson = new JSONObject();
        try {
            clickJson.put("click_type", clickType);
            clickJson.put("click_url", clickUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MNotificationMessage ctx = new MNotificationMessage();
        ctx.notificationExtras = clickJson.toString();
        IPushMessageListener listener = PushSDK.getPushMessageListener();
        if (listener != null) {
            listener.onNotifyMessageOpened(ctx, PushClientType.MOB);
        }
        finish();
    }

    public static String pendingClickJson;

    /**
     * Returns an empty string, never null, when the key is absent or its value cannot be read.
     */
    public final String getJsonString(JSONObject jsonObject, String key) {
        try {
            if (jsonObject.has(key)) {
                return jsonObject.getString(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
