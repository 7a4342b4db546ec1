/*
 * Click handler that opens the test screen from the settings activity with an explicit Intent.
 */
package dietplan.settings.listeners;

import android.content.Intent;
import android.view.View;

import com.ralredex.dietplan.module.settings.SettingActivity;
import com.ralredex.dietplan.module.test.TestActivity;

/**
 * 测试页面点击监听.
 */
public final class SettingTestClickListener implements View.OnClickListener {

    /**
     * 设置界面对象.
     */
    private final SettingActivity activity;

    public SettingTestClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity context = activity;
        context.startActivity(new Intent(context, TestActivity.class));
    }
}
