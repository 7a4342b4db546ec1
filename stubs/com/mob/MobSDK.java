// Stand-in for MobTech's core SDK entry com.mob.MobSDK (vendor SDK, served by no registry), as the
// push stand-in needs it: the application context, and the user's privacy consent without which
// the push service does nothing.
package com.mob;

import android.content.Context;

public class MobSDK {

    private static volatile Context context;
    private static volatile boolean policyGranted;

    public static void init(Context ctx) {
        if (ctx != null) {
            Context app = ctx.getApplicationContext();
            context = app != null ? app : ctx;
        }
    }

    public static Context getContext() {
        return context;
    }

    /** Records whether the user agreed to the privacy policy. */
    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }

    public static boolean isPolicyGranted() {
        return policyGranted;
    }
}
