package app.diet.vip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.store.cache.CacheManager;

import com.ralredex.dietplan.module.pay.DietPlanVipCenterActivity;
import com.ralredex.dietplan.module.pay.VipLuckyDrawActivity;
import com.ralredex.dietplan.module.pay.VipLuckyDrawPayActivity;

/**
 * Where the lucky-draw offer joins the VIP pages, from the prefs its screens keep:
 * "first_enter_lucky_draw" (VipLuckyDrawActivity stores false once it has been shown) and
 * "vip_lucky_draw" (LuckyDrawPayCallback stores true when the draw's result dialog is closed,
 * with "vip_lucky_draw_pay_time", the start of the offer's 8-hour countdown).
 * <ul>
 * <li>Leaving the VIP center without buying (VipCloseListener) offers the draw once.</li>
 * <li>Once the draw is won, the VIP entry of the My tab opens the won offer
 * (VipLuckyDrawPayActivity) instead of the VIP center.</li>
 * </ul>
 * Nothing here touches the user's VIP state.
 */
public final class LuckyDrawEntry {

    private LuckyDrawEntry() {
    }

    /** The VIP page to open: the won lucky-draw offer when there is one, else the VIP center. */
    public static Intent vipIntent(Context context) {
        boolean won = CacheManager.getNetworkCache().getBoolean("vip_lucky_draw", false);
        return new Intent(context, won ? VipLuckyDrawPayActivity.class : DietPlanVipCenterActivity.class);
    }

    /**
     * Opens the lucky draw if it has never been shown and not yet won; returns whether it did.
     */
    public static boolean offerOnce(Activity from) {
        if (from == null
                || !CacheManager.getNetworkCache().getBoolean("first_enter_lucky_draw", true)
                || CacheManager.getNetworkCache().getBoolean("vip_lucky_draw", false)) {
            return false;
        }
        from.startActivity(new Intent(from, VipLuckyDrawActivity.class));
        return true;
    }
}
