/*
 * When called, saves the vip_lucky_draw flag as true and the current time in milliseconds under
 * vip_lucky_draw_pay_time in CacheManager, then finishes the held VipLuckyDrawActivity.
 */
package app.diet.vip;

import app.store.cache.CacheManager;

import com.ralredex.dietplan.module.pay.VipLuckyDrawActivity;
import com.ralredex.dietplan.utils.listener.OnNoParamsListener;

public final class LuckyDrawPayCallback implements OnNoParamsListener {

    public final VipLuckyDrawActivity activity;

    public LuckyDrawPayCallback(VipLuckyDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCall() {
        CacheManager.getInstance().saveBoolean("vip_lucky_draw", true);
        CacheManager.getInstance().saveLong("vip_lucky_draw_pay_time", System.currentTimeMillis());
        activity.finish();
    }
}
