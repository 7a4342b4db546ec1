/*
 * Runs after a successful login from the lucky draw pay screen: it posts a null login_success
 * event on LiveEventBus, then starts payment with the user id given as the parameter.
 */
package app.diet.vip;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ralredex.dietplan.module.pay.VipLuckyDrawPayActivity;
import com.ralredex.dietplan.utils.listener.OnOneParamsListener;

public final class LuckyDrawLoginCallback implements OnOneParamsListener {

    public final VipLuckyDrawPayActivity activity;

    public LuckyDrawLoginCallback(VipLuckyDrawPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCall(Object param) {
        String userId = (String) param;
        // If the post throws, payment is not started; the exception is printed and swallowed.
        try {
            LiveEventBus.get("login_success").post(null);
            activity.startPay(userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
