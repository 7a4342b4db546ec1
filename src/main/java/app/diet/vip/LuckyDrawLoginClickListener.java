/*
 * Handles the lucky draw pay button. After recording the zf_yd_vipticket_enter event, a logged-in
 * user with a stored id goes straight to startPay. Anyone else sees a toast and the LoginType.WX
 * login page, whose success path runs LuckyDrawLoginCallback to pay.
 */
package app.diet.vip;

import android.text.TextUtils;
import android.view.View;

import app.dietplan.util.DietPlanHelper;
import app.util.CommonUtils;

import com.melvetro.login.BeeLoginAssistant;
import com.login.base.repository.LoginType;
import com.ralredex.dietplan.module.pay.VipLuckyDrawPayActivity;
import com.ralredex.dietplan.module.user.login.LoginUtils;
import com.ralredex.dietplan.module.user.login.LoginUtilsCallback;

public final class LuckyDrawLoginClickListener implements View.OnClickListener {

    public final VipLuckyDrawPayActivity activity;

    public LuckyDrawLoginClickListener(VipLuckyDrawPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        DietPlanHelper.trackEvent("zf_yd_vipticket_enter");
        String userId = LoginUtils.userId;
        // Both conditions are required: a non-empty LoginUtils.userId without the isLoggedIn flag
        // still leads to login.
        if (!TextUtils.isEmpty(userId) && LoginUtils.isLoggedIn) {
            activity.startPay(userId);
        } else {
            LoginUtils loginUtils = LoginUtils.instance;
            LuckyDrawLoginCallback callback = new LuckyDrawLoginCallback(activity);
            try {
                CommonUtils.showToast("请先登录！");
                // LoginUtilsCallback gets the shared LoginUtils instance, the activity and the
                // callback. A failure while opening the page is printed and ignored.
                BeeLoginAssistant.toLoginPage(LoginType.WX, new LoginUtilsCallback(loginUtils, activity, callback));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
