/*
 * Runs when the logout confirmation popup completes. It shows a resource-string toast, clears
 * login state in memory and cache, and posts login_out and update_user_info events. It then resets
 * push tags, logs out of BeeLoginAssistant and finishes the settings activity.
 */
package dietplan.settings.listeners;

import com.melvetro.login.BeeLoginAssistant;
import com.drarorix.push.PushSDK;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ralredex.dietplan.module.settings.SettingActivity;
import com.ralredex.dietplan.module.user.login.LoginUtils;
import com.ralredex.dietplan.widget.popup.RemindPopupView;

import app.store.cache.CacheManager;
import app.util.CommonUtils;

import java.util.HashSet;

/**
 * 退出登录成功回调监听.
 */
public final class SettingLogoutCompleteListener implements RemindPopupView.OnCompleteCallback {

    /**
     * 设置界面对象.
     */
    private final SettingActivity activity;

    public SettingLogoutCompleteListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        SettingActivity context = activity;
        String quit = context.getResources().getString(2131755202);
        CommonUtils.showToast(quit);
        // The same clearing order as on account cancellation: each field and cache entry is
        // cleared before its event is posted.
        LoginUtils.isLoggedIn = false;
        LoginUtils.userId = null;
        CacheManager.getNetworkCache().remove("user_id");
        LiveEventBus.get("login_out")
                .post(null);
        LoginUtils.userInfo = null;
        CacheManager.getNetworkCache().remove("user_info_data");
        LiveEventBus.get("update_user_info")
                .post(null);
        HashSet<String> tags = new HashSet<>();
        // isLoggedIn was cleared just above, so the set gets login_no.
        if (LoginUtils.isLoggedIn) {
            tags.add("login_yes_vip");
        } else {
            tags.add("login_no");
        }
        PushSDK.setTags(tags);
        BeeLoginAssistant.logout();
        // Finishing comes last, after all state and SDK calls are done.
        context.finish();
    }

}
