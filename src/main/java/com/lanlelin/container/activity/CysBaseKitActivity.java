/*
 * Base activity that fixes the order of page setup and gives subclasses hooks into it. onCreate
 * calls the pre-super theme hook, super.onCreate, the window and status bar setup, setContentView,
 * the argument hook, and then onViewInitialized and performDataRequest. Subclasses can therefore
 * rely on arguments being read before views are built. A Handler lets subclasses post work that is
 * dropped once the activity is destroyed, and startFragment swaps a fragment into a container
 * view.
 */
package com.lanlelin.container.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import util.kit.EmuiUtils;
import util.kit.LogUtils;
import app.kit.util.common.StatusBarHelper;
import app.kit.util.common.WindowFlags;

/**
 * FragmentActivity基类，提供了一些通用的功能
 */
public abstract class CysBaseKitActivity extends FragmentActivity {
    /**
     * Set to this right after super.onCreate, so it is null before then and stays null when page
     * creation is intercepted.
     */
    public Context mContext;

    /** 是否允许页面统计 */
    public boolean isPagePathStatisticsEnabled() {
        return true;
    }

    /** 是否拦截页面创建，拦截时仅执行super.onCreate */
    public boolean onInterceptPageCreate() {
        return false;
    }

    /** 配置窗口属性，需要在super之前完成 */
    public void onConfigWindowThemeBeforeSuper() {
    }

    /** 配置窗口features或statusBar */
    public void onConfigWindowFeatureAndStatusBar() {
        int windowFlag = WindowFlags.FLAG;
        Window window = getWindow();
        if (window == null) return;
        // When EmuiUtils.isEmui() is false, the status bar is made transparent and the layout
        // extends under it. Otherwise the translucent status flag is used, and StatusBarHelper's
        // own status bar view is shown and made transparent.
        if (!EmuiUtils.isEmui()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // This runs before setContentView, so the content frame may have no child yet;
            // getChildAt then returns null and the null check skips it.
            ViewGroup contentParent = findViewById(android.R.id.content);
            View mChildView = contentParent.getChildAt(0);
            if (mChildView != null) {
                mChildView.setFitsSystemWindows(false);
            }
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarHelper helper = new StatusBarHelper(this);
            if (helper.statusBarAvailable) {
                helper.statusBarView.setVisibility(View.VISIBLE);
            }
            if (helper.statusBarAvailable) {
                helper.statusBarView.setBackgroundColor(Color.TRANSPARENT);
            }
            ViewGroup contentParent = findViewById(android.R.id.content);
            View mChildView = contentParent.getChildAt(0);
            if (mChildView != null) {
                mChildView.setFitsSystemWindows(false);
            }
        }
    }

    /**
     * Created with the activity and set to null in onDestroy, so the null checks in handlerPost
     * and handlerPostDelayed make posts after destruction do nothing.
     */
    private Handler mHandler = new Handler();

    public void handlerPost(Runnable runnable) {
        if (mHandler != null) {
            mHandler.post(runnable);
        }
    }

    public void handlerPostDelayed(Runnable runnable, long delayMillis) {
        if (mHandler != null) {
            mHandler.postDelayed(runnable, delayMillis);
        }
    }

    public abstract void onViewInitialized();

    public void onHandleArguments(@NonNull Bundle extras) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtils.errorTag("COMP", getClass().getSimpleName() + ", onCreate...start");
        // An intercepted page only gets super.onCreate: no window setup, content view, argument
        // handling or data request.
        if (onInterceptPageCreate()) {
            super.onCreate(savedInstanceState);
            return;
        }
        //dona window setting, must before super
        onConfigWindowThemeBeforeSuper();
        super.onCreate(savedInstanceState);
        mContext = this;

        //dona window setting (featurws, statux bar, background etc)
        onConfigWindowFeatureAndStatusBar();
        //dona layout and set current contentview
        if (provideContentView() != -1)
            setContentView(provideContentView());
        Bundle extras = null;
        // Extras are passed on only when the intent has them. Any exception from reading them or
        // from the subclass hook is printed and swallowed, so onViewInitialized still runs.
        try {
            extras = getIntent().getExtras();
            if (extras != null)
                onHandleArguments(extras);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //readt to the display
        onViewInitialized();
        //init data request
        performDataRequest();

        LogUtils.errorTag("COMP", getClass().getSimpleName() + ", onCreate...end");
    }

    @LayoutRes
    public abstract int provideContentView();

    public abstract void performDataRequest();

    public void startFragment(Fragment fragment, @IdRes int container) {
        startFragment(fragment, container, false);
    }

    public void startFragment(Fragment fragment, @IdRes int container, boolean joinBackStack) {
        try {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(container, fragment);
            if (joinBackStack)
                ft.addToBackStack(null);
            // commitAllowingStateLoss lets the replace run even after the state has been saved, at
            // the cost of the change being lost if the activity is then restored. Any other
            // failure is printed and ignored.
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.errorTag("COMP", getClass().getSimpleName() + ", onDestroy...");
        if (mHandler != null) {
            // Passing null removes every pending runnable and message, so delayed posts cannot run
            // against a destroyed activity.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.errorTag("COMP", getClass().getSimpleName() + ", onPause...");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.errorTag("COMP", getClass().getSimpleName() + ", onResume...");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.errorTag("COMP", getClass().getSimpleName() + ", onStop...");
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }
}
