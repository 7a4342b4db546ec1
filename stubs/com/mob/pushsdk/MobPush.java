// Stand-in for MobTech push's com.mob.pushsdk.MobPush (vendor SDK, served by no registry). There
// is no push server here: this device's registration is local (an id made once per install and
// kept in this stand-in's own preferences file), and tags are kept in the same file. Nothing is
// done before MobSDK.init and the user's consent (MobSDK.submitPolicyGrantResult(true)): then the
// registration id is null and tag operations report errorCode NOT_READY. Callbacks run at once on
// the calling thread.
package com.mob.pushsdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.mob.MobSDK;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class MobPush {

    public static final int TAG_GET = 0;
    public static final int TAG_ADD = 1;
    public static final int TAG_DELETE = 2;
    public static final int TAG_CLEAN = 3;

    /** errorCode of a tag operation made before init and consent. */
    public static final int NOT_READY = -1;

    private static final String PREFS = "mob_push_standin";
    private static final String KEY_REG_ID = "registration_id";
    private static final String KEY_TAGS = "tags";

    private static final List<MobPushReceiver> receivers = new CopyOnWriteArrayList<>();

    public static void addPushReceiver(MobPushReceiver receiver) {
        if (receiver != null && !receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public static void removePushReceiver(MobPushReceiver receiver) {
        receivers.remove(receiver);
    }

    /** Hands callback this install's registration id, or null before init and consent. */
    public static void getRegistrationId(MobPushCallback<String> callback) {
        SharedPreferences prefs = prefs();
        String id = null;
        if (prefs != null) {
            synchronized (MobPush.class) {
                id = prefs.getString(KEY_REG_ID, null);
                if (id == null) {
                    id = UUID.randomUUID().toString().replace("-", "");
                    prefs.edit().putString(KEY_REG_ID, id).apply();
                }
            }
        }
        if (callback != null) {
            callback.onCallback(id);
        }
    }

    public static void addTags(String[] tags) {
        changeTags(TAG_ADD, tags);
    }

    public static void deleteTags(String[] tags) {
        changeTags(TAG_DELETE, tags);
    }

    public static void cleanTags() {
        changeTags(TAG_CLEAN, new String[0]);
    }

    /** Reports the current tags through the receivers (operation TAG_GET). */
    public static void getTags() {
        changeTags(TAG_GET, new String[0]);
    }

    private static void changeTags(int operation, String[] tags) {
        String[] given = tags == null ? new String[0] : tags;
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            notifyTags(given, operation, NOT_READY);
            return;
        }
        String[] result;
        synchronized (MobPush.class) {
            Set<String> stored = new HashSet<>(prefs.getStringSet(KEY_TAGS, new HashSet<String>()));
            List<String> list = new ArrayList<>();
            for (String t : given) {
                if (t != null && !t.isEmpty()) {
                    list.add(t);
                }
            }
            switch (operation) {
                case TAG_ADD:
                    stored.addAll(list);
                    result = list.toArray(new String[0]);
                    break;
                case TAG_DELETE:
                    stored.removeAll(list);
                    result = list.toArray(new String[0]);
                    break;
                case TAG_CLEAN:
                    stored.clear();
                    result = new String[0];
                    break;
                default:
                    result = stored.toArray(new String[0]);
                    Arrays.sort(result);
                    break;
            }
            prefs.edit().putStringSet(KEY_TAGS, stored).apply();
        }
        notifyTags(result, operation, 0);
    }

    private static void notifyTags(String[] tags, int operation, int errorCode) {
        Context context = MobSDK.getContext();
        for (MobPushReceiver receiver : receivers) {
            receiver.onTagsCallback(context, tags, operation, errorCode);
        }
    }

    private static SharedPreferences prefs() {
        Context context = MobSDK.getContext();
        if (context == null || !MobSDK.isPolicyGranted()) {
            return null;
        }
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
