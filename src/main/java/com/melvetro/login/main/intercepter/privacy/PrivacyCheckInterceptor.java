/*
 * Lets login go on only once the privacy agreement is ticked: a rejected PrivacyInfo ends the flow
 * with an error, a ticked one passes its PhoneAuthInfo to assertProceed, and an unticked one only
 * shows a toast.
 */
package com.melvetro.login.main.intercepter.privacy;

import android.content.Context;

import app.common.util.AppUtils;
import app.toast.ToastUtils;

import com.melvetro.login.main.intercepter.privacy.bean.PrivacyInfo;
import com.login.base.intercepter.BaseLoginInterceptor;
import com.login.base.repository.bean.LoginError;

/**
 * @描述: 勾取隐私协议拦截器
 **/
public class PrivacyCheckInterceptor extends BaseLoginInterceptor<PrivacyInfo> {

    public PrivacyCheckInterceptor(Context context, ProceedListener listener) {
        super(context, listener);
    }

    @Override
    public void intercept(PrivacyInfo privacyInfo) {
        if (!AppUtils.isProguardAvailable(privacyInfo)) {
            assertTerminate(new LoginError("验证流程有问题"));
            return;
        }
        if (privacyInfo.isChecked()) {
            assertProceed(privacyInfo.getPhoneAuthInfo());
        } else {
            // Neither proceed nor terminate is called here, so the flow stays open for another
            // attempt after the user ticks the box.
            ToastUtils.showCustomToast(AppUtils.appContext, "请阅读并勾选用户服务协议和隐私政策");
        }
    }
}
