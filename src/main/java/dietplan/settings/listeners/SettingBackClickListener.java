/*
 * Click handler that finishes the settings activity, used for its back button.
 */
package dietplan.settings.listeners;

import android.view.View;

import com.ralredex.dietplan.module.settings.SettingActivity;

/**
 * 返回按钮点击监听.
 */
public class SettingBackClickListener implements View.OnClickListener {

    /**
     * 控制对象.
     */
    private final SettingActivity activity;

    public SettingBackClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        SettingActivity context = activity;
        context.finish();
    }
}
