/*
 * Base screen class: onCreate styles the status bar, sets the layout, then calls onHandleExtras
 * (only if the intent has extras), onViewInitialized and performDataRequest, in that order.
 * subscribe runs an Observable on the io scheduler with results on the main thread, and collects
 * each subscriber in a CompositeDisposable that onDestroy disposes. onDestroy also clears the
 * main-thread handler. showLoading and hideLoading share one lazily created dialog.
 */
package com.ralredex.dietplan.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import app.network.BaseSubscriber;
import app.dialog.LoadingDialogHelper;
import app.util.ShadowColors;

import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Posts to the main looper. onDestroy empties its queue and sets it to null, so code running
     * after destruction must null-check it.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public CompositeDisposable disposables;

    /**
     * Created by the first showLoading; until then hideLoading returns without doing anything.
     */
    public LoadingDialogHelper loadingDialog;

    //初始化视图操作
    public abstract void onViewInitialized();

    /**
     * Runs before onViewInitialized, so a subclass can read its extras before building views.
     */
    public void onHandleExtras() {
    }

    /**
     * 显示进度dialog
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogHelper(this);
        }
        // Checking the dialog first keeps repeated calls from restarting a dialog that is already
        // visible.
        if (!loadingDialog.isLoadingShowing()) {
            loadingDialog.showLoading("加载中...", true, 5000L);
        }
    }


    /**
     * 隐藏dialog
     */
    public void hideLoading() {
        if (loadingDialog == null) {
            return;
        }
        if (loadingDialog.isLoadingShowing()) {
            loadingDialog.dismissLoading();
        }
    }

    /**
     * 初始化布局
     */
    @LayoutRes
    public abstract int provideContentView();

    /**
     * 获取网络数据（如果有）
     */
    public abstract void performDataRequest();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int statusBarColor = ShadowColors.shadowColor;
        // On API 23 and above, the status bar becomes transparent, the content is laid out under
        // it, and dark icons are requested. Older versions go through a chain of device-specific
        // attempts instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // setStatusBarColor has no effect while FLAG_TRANSLUCENT_STATUS is set, so that
                // flag is cleared before the color is applied.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(Color.TRANSPARENT);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else {
            // 读取EMUI版本
            String systemVersion = "";
            // SystemProperties is hidden API, so its get(key, default) is reached through
            // reflection. Any failure is logged and leaves systemVersion empty, which makes
            // support false.
            try {
                Class classType = Class.forName("android.os.SystemProperties");
                Method getMethod = classType.getMethod("get", String.class, String.class);
                systemVersion = (String) getMethod.invoke(classType, "ro.build.version.emui", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only the listed version strings match. For example, "EmotionUI_3.1" takes the
            // tint-view branch, while an empty value falls through to the Build.BOARD checks.
            boolean support = !TextUtils.isEmpty(systemVersion) && (systemVersion.contains("EmotionUI_3.0") || "EmotionUI 3".equals(systemVersion) || systemVersion.contains("EmotionUI_3.1"));
            if (support) {
                Window window = getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        // This only recolors a view that already carries this tag; if the decor
                        // has no such view, nothing changes.
                        View statusBarView = decorView.findViewWithTag("tag_status_bar_tint_view");
                        if (statusBarView != null) {
                            statusBarView.setBackgroundColor(ShadowColors.shadowColor);
                        }
                    }
                }
            } else if ("xiaomi".equalsIgnoreCase(Build.BOARD)) {
                Window window = getWindow();
                if (window != null) {
                    Class windowClass = window.getClass();
                    try {
                        Class layoutParamsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                        Field declaredField = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                        int miuiFlag = declaredField.getInt(layoutParamsClass);
                        Method method = windowClass.getMethod("setExtraFlags", int.class, int.class);
                        method.invoke(window, miuiFlag, miuiFlag);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if ("meizu".equalsIgnoreCase(Build.BOARD)) {
                Window window = getWindow();
                if (window != null) {
                    try {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                        Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                        darkFlag.setAccessible(true);
                        meizuFlags.setAccessible(true);
                        // The flag is a static field, hence getInt(null). ORing it in keeps the
                        // other bits of the per-window field, and setAttributes applies the
                        // changed params.
                        int bit = darkFlag.getInt(null);
                        int value = meizuFlags.getInt(lp);
                        value |= bit;
                        meizuFlags.setInt(lp, value);
                        window.setAttributes(lp);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                Window window = getWindow();
                if (window != null) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(ShadowColors.shadowColor);
                }
            }
        }

        // A return of -1 skips setContentView. provideContentView is called twice, so it must
        // return the same value both times.
        if (provideContentView() != -1) {
            setContentView(provideContentView());
        }
        if (getIntent().getExtras() != null) {
            onHandleExtras();
        }
        // Runs after the layout is set, so views can be found, and before performDataRequest, so
        // request callbacks have views to fill.
        onViewInitialized();
        performDataRequest();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The null token removes every pending callback and message, so delayed runnables cannot
        // reach a destroyed activity.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // Ends each subscription added via subscribe. An exception here is logged, so
        // super.onDestroy still runs.
        try {
            if (disposables != null) {
                disposables.dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Subscriber callbacks arrive on the main thread, so they may touch views. Errors are logged
     * and swallowed, and the caller gets no signal. Once onDestroy has disposed the container, a
     * later add disposes the subscriber at once.
     */
    public <T> void subscribe(Observable observable, BaseSubscriber<T> subscriber) {
        try {
            if (disposables == null) {
                disposables = new CompositeDisposable();
            }
            observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(subscriber);
            disposables.add(subscriber);
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }
}
