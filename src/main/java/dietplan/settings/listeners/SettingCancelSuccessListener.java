/*
 * Runs after a successful account cancellation: clears login state in memory and cache, posts
 * login_out and update_user_info events, and resets push tags. Then it asks the settings activity
 * to log out.
 */
package dietplan.settings.listeners;

import com.melvetro.login.main.cancellation.CancellationFragment;
import com.drarorix.push.PushSDK;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ralredex.dietplan.module.settings.SettingActivity;
import com.ralredex.dietplan.module.user.login.LoginUtils;

import app.store.cache.CacheManager;

import java.util.HashSet;

/**
 * 注销成功回调监听.
 */
public final class SettingCancelSuccessListener implements CancellationFragment.OnCancellationCallback {

    /**
     * 设置界面对象.
     */
    private final SettingActivity activity;

    public SettingCancelSuccessListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        SettingActivity context = activity;
        // Each field and cache entry is cleared before the event reporting it is posted.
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
        // isLoggedIn was set false above, so login_no is the tag chosen here.
        if (LoginUtils.isLoggedIn) {
            tags.add("login_yes_vip");
        } else {
            tags.add("login_no");
        }
        // Replaces the push tag set with the one built above.
        PushSDK.setTags(tags);
        context.logout();
    }
}
