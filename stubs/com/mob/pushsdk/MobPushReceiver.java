// Stand-in for MobTech push's com.mob.pushsdk.MobPushReceiver (vendor SDK, served by no registry),
// reduced to the tag-operation result the app's PushManager listens for.
package com.mob.pushsdk;

import android.content.Context;

public interface MobPushReceiver {

    /**
     * Result of a tag operation: tags are the tags concerned, operation one of MobPush.TAG_*,
     * errorCode 0 on success.
     */
    void onTagsCallback(Context context, String[] tags, int operation, int errorCode);
}
