/*
 * Static facade over the PushManager singleton: each method forwards its arguments to the same
 * instance, so state such as the registered message listener lives in that singleton rather than
 * here.
 */
package com.drarorix.push;

import android.content.Context;

import base.push.core.PushManager;

import com.drarorix.push.api.IPushMessageListener;

import java.util.Set;

public class PushSDK {



    public static void init(Context context) {
        PushManager.getInstance().init(context);
    }

    public static void submitPolicyGrantResult(boolean privacyStatus) {
        PushManager.getInstance().submitPolicyGrantResult(privacyStatus);
    }

    public static void fetchRegistrationId() {
        PushManager.getInstance().fetchRegistrationId();
    }
    

    public static void setTags(Set<String> tags) {
        // The tag set is always passed with a fixed first argument of 1, and callers cannot choose
        // that value.
        PushManager.getInstance().setTags(1, tags);
    }

    public static IPushMessageListener getPushMessageListener() {
        return PushManager.getInstance().pushMessageListener;
    }


    public static void registerPushMessageListener(IPushMessageListener listener) {
        PushManager.getInstance().registerPushMessageListener(listener);
    }

}
