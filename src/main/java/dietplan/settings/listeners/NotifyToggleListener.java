/*
 * Toggle listener that stores the switch state under a cached boolean key and shows a toast
 * confirming it was turned on or off; the activity argument is not kept.
 */
package dietplan.settings.listeners;

import android.widget.CompoundButton;

import com.ralredex.dietplan.module.settings.SettingActivity;

import app.store.cache.CacheManager;
import app.util.CommonUtils;

/**
 * 开关按钮状态改变监听.
 */
public class NotifyToggleListener implements CompoundButton.OnCheckedChangeListener {

    public NotifyToggleListener(SettingActivity activity) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The key is written on every change, so the cache always holds the latest switch state.
        CacheManager.getNetworkCache().saveBoolean("is_open_gxhts_notify", isChecked);
        CommonUtils.showToast(isChecked ? "开启成功" : "关闭成功");
    }

}
