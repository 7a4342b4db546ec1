/*
 * Base activity that fixes the order of setup in onCreate: make the status bar transparent so
 * content draws behind it, set the layout from provideContentView, pass intent extras to
 * onHandleArguments, then call onViewInitialized and performDataRequest. Subclasses supply those
 * three abstract methods and may override onHandleArguments. A Handler made at construction is
 * shared with subclasses for posting work and is cleared and nulled in onDestroy. Lifecycle
 * callbacks are logged under the "COMP" tag with the concrete class name.
 */
package com.jalnevia.func.base.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.util.CommonUtils;
import com.funckit.sdk.util.Logger;
import app.kit.util.common.StatusBarHelper;
import com.funckit.sdk.util.StatusBarUtils;

import java.util.ArrayList;

public abstract class RecipeBaseActivity extends FragmentActivity {
    public Handler handler;

    public RecipeBaseActivity() {
        new ArrayList<>();
        new ArrayList<>();
        // Built in the constructor, so it uses the Looper of the thread creating the activity,
        // normally the main thread.
        handler = new Handler();
        String.valueOf(System.currentTimeMillis());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.log("COMP", getClass().getSimpleName() + ", onCreate...start");
        super.onCreate(savedInstanceState);
        int statusBarHeight = StatusBarUtils.statusBarHeight;
        Window window = getWindow();
        if (window != null) {
            // Let the content draw behind the status bar
            if (!CommonUtils.useTranslucentStatus()) {
                // This branch uses a transparent system bar with layout-fullscreen flags; the
                // other branch reaches the same look with the translucent-status flag and a
                // StatusBarHelper view tinted transparent.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                View childAt = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
                if (childAt != null) {
                    childAt.setFitsSystemWindows(false);
                }
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                StatusBarHelper tint = new StatusBarHelper(this);
                if (tint.statusBarAvailable) {
                    tint.statusBarView.setVisibility(View.VISIBLE);
                }
                if (tint.statusBarAvailable) {
                    tint.statusBarView.setBackgroundColor(Color.TRANSPARENT);
                }
                View childAt = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
                if (childAt != null) {
                    childAt.setFitsSystemWindows(false);
                }
            }
        }
        // -1 means the subclass sets no layout here; otherwise the same method is called again for
        // the id, so it should return a constant.
        if (provideContentView() != -1) {
            setContentView(provideContentView());
        }
        // Arguments are delivered before onViewInitialized, so subclasses can read them while
        // building views; with no extras onHandleArguments is skipped.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            onHandleArguments(extras);
        }
        onViewInitialized();
        performDataRequest();
        Logger.log("COMP", getClass().getSimpleName() + ", onCreate...end");
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log("COMP", getClass().getSimpleName() + ", onPause...");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("COMP", getClass().getSimpleName() + ", onResume...");
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.log("COMP", getClass().getSimpleName() + ", onStop...");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.log("COMP", getClass().getSimpleName() + ", onDestroy...");
        // Drops every pending callback and message so posted work cannot run on a destroyed
        // activity; handler is null afterwards, so later posts must check for null.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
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

    public void onHandleArguments(@NonNull Bundle data) {

    }

    @LayoutRes
    public abstract int provideContentView();

    public abstract void onViewInitialized();

    public abstract void performDataRequest();
}
