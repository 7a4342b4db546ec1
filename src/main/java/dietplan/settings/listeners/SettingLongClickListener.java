/*
 * Long-press listener that shows the app's channel in a toast 3000 ms later, posted on the
 * activity's handler.
 */
package dietplan.settings.listeners;

import android.os.Handler;
import android.view.View;

import com.ralredex.dietplan.base.BaseActivity;
import com.ralredex.dietplan.module.settings.SettingActivity;

import app.util.AppInfoUtils;
import app.util.CommonUtils;

/**
 * 长按监听, 延时弹出提示.
 */
public class SettingLongClickListener implements View.OnLongClickListener {

    /**
     * 设置界面.
     */
    private final SettingActivity activity;

    public SettingLongClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View it) {
        BaseActivity context = activity;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                CommonUtils.showToast(AppInfoUtils.getChannel2(activity));
            }
        };
        // With no handler nothing is scheduled, and the long press is still consumed.
        Handler handler = context.handler;
        if (handler != null) {
            // Each long press posts its own runnable, so repeated presses show repeated toasts.
            handler.postDelayed(runnable, 3000L);
        }
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
