/*
 * Turns login-screen actions into tracking events. The privacy checkbox event is sent whether the
 * box is checked or not.
 */
package app.util.sdk;

import app.dietplan.util.DietPlanHelper;

import com.melvetro.login.api.IRouteCallback;

public final class LoginRouteCallback implements IRouteCallback {
    @Override
    public void onPrivacyCheckClick(boolean b) {
        DietPlanHelper.trackEvent("dl_yinsi");
    }

    @Override
    public void onWxLogin() {
        DietPlanHelper.trackEvent("dl_weixin_enter");
    }
}
