/*
 * Popup completion callback that starts account cancellation through BeeLoginAssistant, using the
 * settings activity's fragment manager. It hands over a success listener that clears local login
 * state.
 */
package dietplan.settings.listeners;

import com.melvetro.login.BeeLoginAssistant;
import com.ralredex.dietplan.module.settings.SettingActivity;
import com.ralredex.dietplan.widget.popup.RemindPopupView;

/**
 * 注销账号完成事件监听.
 */
public final class SettingCancelAccountListener implements RemindPopupView.OnCompleteCallback {

    /**
     * 设置界面对象.
     */
    private final SettingActivity activity;

    public SettingCancelAccountListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        SettingActivity context = activity;
        // Cancellation runs inside a fragment, so the support fragment manager is required; local
        // state is cleared only when that listener reports success.
        BeeLoginAssistant.cancellationAccount(context.getSupportFragmentManager(),
                new SettingCancelSuccessListener(context));
    }
}
