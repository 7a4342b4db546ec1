/*
 * Click handler that finishes the privacy activity it was built with.
 */
package dietplan.settings.listeners;

import android.view.View;

import com.ralredex.dietplan.module.settings.PrivacyActivity;

/**
 * 关闭页面事件监听.
 */
public class PrivacyFinishClickListener implements View.OnClickListener {

    /**
     * 隐私设置对象.
     */
    private final PrivacyActivity activity;

    public PrivacyFinishClickListener(PrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        PrivacyActivity context = activity;
        context.finish();
    }
}
