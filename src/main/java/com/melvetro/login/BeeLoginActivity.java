/*
 * Launches a fragment-hosting container screen: the target fragment class and its extras are
 * packed under fixed bundle keys and handed to AppUtils.startActivityWithArgs together with a dark
 * flag.
 */
package com.melvetro.login;

import android.content.Context;
import android.os.Bundle;

import app.common.util.AppUtils;
import cys.bundle.BundleHolder;

import com.lanlelin.container.activity.CysFragmentContainerKitActivity;
import com.lanlelin.container.fragment.CysBaseFragment;

public class BeeLoginActivity extends CysFragmentContainerKitActivity {

    /**
     * Shorter overload that always passes dark as true.
     */
    public static void start(Context context, Class<? extends CysBaseFragment> targetFragmentClass, Bundle targetFragmentExtras) {
        start(context, targetFragmentClass, true, targetFragmentExtras);
    }

    public static void start(Context context, Class<? extends CysBaseFragment> targetFragmentClass, boolean dark, Bundle targetFragmentExtras) {
        BundleHolder bundleHolder = BundleHolder.create();
        // The class and extras go under the keys param_fragment_class and param_fragment_extras,
        // so the receiving container must read these exact keys back.
        bundleHolder.bundle.putSerializable("param_fragment_class", targetFragmentClass);
        bundleHolder.bundle.putBundle("param_fragment_extras", targetFragmentExtras);
        // The target class passed here is CysFragmentContainerKitActivity itself, and the single
        // BundleHolder travels as the arguments array.
        AppUtils.startActivityWithArgs(context, CysFragmentContainerKitActivity.class, dark, new BundleHolder[]{bundleHolder});
    }
}
