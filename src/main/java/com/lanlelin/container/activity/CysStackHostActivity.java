/*
 * Activity that hosts a single fragment named at launch, using the same PARAM keys as
 * CysFragmentContainerKitActivity so both read the same extras. Arguments are read in
 * onHandleArguments before onViewInitialized, which instantiates the fragment into the container
 * and keeps it in currentFragment for back handling.
 */
package com.lanlelin.container.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.common.util.AppUtils;
import cys.bundle.BundleHolder;
import util.kit.LogUtils;

import com.lanlelin.container.R;
import com.lanlelin.container.fragment.CysBaseFragment;

/**
 * 承载一个Fragment的宿主Activity
 */
public class CysStackHostActivity extends CysBaseKitActivity {

    public static void start(Context context,
                             Class<? extends CysBaseFragment> fragmentClz, Bundle extras) {
        BundleHolder holder = BundleHolder.create();
        holder.bundle.putSerializable(CysFragmentContainerKitActivity.PARAM_FRAGMENT_CLASS, fragmentClz);
        holder.bundle.putBundle(CysFragmentContainerKitActivity.PARAM_FRAGMENT_EXTRAS, extras);
        // Always passes true for added, unlike the four-argument start of the container activity.
        AppUtils.startActivityWithArgs(context, CysStackHostActivity.class, true, holder);
    }

    @Override
    public void onHandleArguments(@NonNull Bundle extras) {
        super.onHandleArguments(extras);
        if (extras != null) {
            fragmentClass = (Class<? extends CysBaseFragment>) extras.getSerializable(CysFragmentContainerKitActivity.PARAM_FRAGMENT_CLASS);
            fragmentExtras = extras.getBundle(CysFragmentContainerKitActivity.PARAM_FRAGMENT_EXTRAS);
        }
    }

    @Override
    public void onViewInitialized() {
        // init fragment instance
        CysBaseFragment fragment = null;
        try {
            // A null fragmentClass or a failed instantiation is logged and leaves currentFragment
            // null, so nothing is added and back presses fall through to the activity.
            fragment = (CysBaseFragment) Fragment.instantiate(this, fragmentClass.getName(), fragmentExtras);
        } catch (Exception e) {
            LogUtils.error("Unable to instantiate fragment: " + e.getMessage());
        }
        currentFragment = fragment;
        // do replace fragment
        if (currentFragment !=null)
            startFragment(currentFragment, R.id.cys_activity_container);
    }

    @Override
    public int provideContentView() {
        return R.layout.cys_activity_fragment_container;
    }

    @Override
    public void performDataRequest() {
    }

    public Class<? extends CysBaseFragment> fragmentClass;
    public Bundle fragmentExtras;
    public CysBaseFragment currentFragment;

    @Override
    public void onBackPressed() {
        // The hosted fragment handles the back press only when canBackPressed returns true.
        if (currentFragment != null && currentFragment.canBackPressed()) {
            currentFragment.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
