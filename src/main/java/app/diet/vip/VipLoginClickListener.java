/*
 * Handles the VIP centre pay button. A user with a non-empty LoginUtils.userId and the isLoggedIn
 * flag set goes straight to startPay. Anyone else sees a toast and the LoginType.WX login page,
 * whose success path runs VipLoginSuccessCallback. Unlike the lucky draw button, no analytics
 * event is recorded.
 */
package app.diet.vip;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import app.util.CommonUtils;

import com.melvetro.login.BeeLoginAssistant;
import com.login.base.repository.LoginType;
import com.ralredex.dietplan.module.pay.DietPlanVipCenterActivity;
import com.ralredex.dietplan.module.user.login.LoginUtils;
import com.ralredex.dietplan.module.user.login.LoginUtilsCallback;

public class VipLoginClickListener implements View.OnClickListener {

    public final DietPlanVipCenterActivity activity;

    public VipLoginClickListener(DietPlanVipCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            String userId = LoginUtils.userId;
            if (!TextUtils.isEmpty(userId) && LoginUtils.isLoggedIn) {
                activity.startPay(userId);
            } else {
                LoginUtils loginUtils = LoginUtils.instance;
                VipLoginSuccessCallback callback = new VipLoginSuccessCallback(activity);
                try {
                    CommonUtils.showToast("请先登录！");
                    // A failure while opening the login page is printed and ignored.
                    BeeLoginAssistant.toLoginPage(LoginType.WX, new LoginUtilsCallback(loginUtils, activity, callback));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }
}
