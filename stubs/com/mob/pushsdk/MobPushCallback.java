// Stand-in for MobTech push's com.mob.pushsdk.MobPushCallback (vendor SDK, served by no registry).
package com.mob.pushsdk;

public interface MobPushCallback<T> {
    void onCallback(T data);
}
