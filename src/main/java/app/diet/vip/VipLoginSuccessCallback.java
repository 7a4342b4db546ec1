/*
 * Runs after a successful login from the VIP centre: it posts a null login_success event on
 * LiveEventBus, then calls startPay with the user id given as the parameter.
 */
package app.diet.vip;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ralredex.dietplan.module.pay.DietPlanVipCenterActivity;
import com.ralredex.dietplan.utils.listener.OnOneParamsListener;

public final class VipLoginSuccessCallback implements OnOneParamsListener {

    public final DietPlanVipCenterActivity activity;

    public VipLoginSuccessCallback(DietPlanVipCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCall(Object param) {
        String userId = (String) param;
        // An exception from either call is printed and swallowed; if the post fails, payment is
        // not started.
        try {
            LiveEventBus.get("login_success").post(null);
            activity.startPay(userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
