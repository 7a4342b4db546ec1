/*
 * Activity that shows one fragment chosen at launch. start stores the fragment class and its
 * arguments under the two PARAM keys, and the base onCreate passes the intent extras to
 * onHandleArguments. onViewInitialized then instantiates the class and places it in the container
 * view. Back presses go to that fragment when it accepts them.
 */
package com.lanlelin.container.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.common.util.AppUtils;
import cys.bundle.BundleHolder;
import util.kit.LogUtils;

import com.lanlelin.container.R;
import com.lanlelin.container.fragment.CysBaseFragment;

/**
 * 可快速加载到Activity的Fragment容器页面
 */
@Deprecated
public class CysFragmentContainerKitActivity extends CysBaseKitActivity {
    public static final String PARAM_FRAGMENT_CLASS = "param_fragment_class";
    public static final String PARAM_FRAGMENT_EXTRAS = "param_fragment_extras";

    public static void start(Context context,
                             Class<? extends CysBaseFragment> fragmentClz, Bundle extras) {
        // Defaults added to true.
        start(context, fragmentClz, true, extras);
    }

    public static void start(Context context, Class<? extends CysBaseFragment> fragmentClz,
                             boolean added, Bundle extras) {
        BundleHolder holder = BundleHolder.create();
        holder.bundle.putSerializable(PARAM_FRAGMENT_CLASS, fragmentClz);
        holder.bundle.putBundle(PARAM_FRAGMENT_EXTRAS, extras);
        AppUtils.startActivityWithArgs(context, CysFragmentContainerKitActivity.class, added, holder);
    }

    @Override
    public void onHandleArguments(@NonNull Bundle extras) {
        super.onHandleArguments(extras);
        // Both values come back null if the keys are absent, which makes instantiation fail later
        // rather than here.
        if (extras != null) {
            mFragmentClz = (Class<? extends CysBaseFragment>) extras.getSerializable(PARAM_FRAGMENT_CLASS);
            mFragmentExtras = extras.getBundle(PARAM_FRAGMENT_EXTRAS);
        }
    }

    @Override
    public void onViewInitialized() {
        // init fragment instance
        fragment = createFragmentInstance();
        // do replace fragment
        if (fragment !=null)
            startFragment(fragment, R.id.cys_activity_container);
    }

    @Override
    public int provideContentView() {
        return R.layout.cys_activity_fragment_container;
    }

    @Override
    public void performDataRequest() {
    }

    /**
     * 根据参数实例化Fragment，失败时返回null
     */
    private CysBaseFragment createFragmentInstance() {
        CysBaseFragment fragment = null;
        try {
            // Fragment.instantiate builds the class reflectively and sets the bundle as its
            // arguments. A null class, a missing public no-argument constructor or any other error
            // is logged and yields null, so no fragment is shown.
            fragment = (CysBaseFragment) CysBaseFragment.instantiate(this, mFragmentClz.getName(), mFragmentExtras);
        } catch (Exception e) {
            LogUtils.error("Unable to instantiate fragment: " + e.getMessage());
        }
        return fragment;
    }

    private Class<? extends CysBaseFragment> mFragmentClz;
    private Bundle mFragmentExtras;
    private CysBaseFragment fragment;

    public Bundle getFragmentExtras() {
        return mFragmentExtras;
    }

    @Override
    public void onBackPressed() {
        // canBackPressed lets the fragment claim the back press; otherwise the activity's default
        // handling runs.
        if (fragment != null && fragment.canBackPressed()) {
            fragment.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
