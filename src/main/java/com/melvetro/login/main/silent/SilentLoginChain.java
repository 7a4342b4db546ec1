/*
 * Runs a silent login that fetches user info for a uuid, with no auth or privacy step, since the
 * chain holds a single user-info interceptor. start picks the uuid, wraps it in a LoginInfo and
 * passes that to proceed, or returns early without proceeding.
 */
package com.melvetro.login.main.silent;

import android.text.TextUtils;

import app.common.util.AppUtils;
import util.kit.LogUtils;

import com.melvetro.login.main.intercepter.auth.bean.LoginInfo;
import com.melvetro.login.main.intercepter.user.UserInfoInterceptor;
import com.login.base.api.ILoginChainCallback;
import com.login.base.intercepter.BaseLoginChain;
import com.login.base.repository.LoginType;
import com.login.base.repository.UserAccountModel;

/**
 * 静默登录chain
 * 未指定uuid时，仅在当前已用微信登录的情况下使用当前用户的uuid
 */
public class SilentLoginChain extends BaseLoginChain {
    private static final String TAG = "SilentLoginChain";

    public SilentLoginChain(ILoginChainCallback callback) {
        super(callback);
        //用户信息的拦截器
        addInterceptor(new UserInfoInterceptor(null, AppUtils.appContext, this));
    }

    public void start(String specificUuid) {
        LoginInfo loginInfo = new LoginInfo();
        // A null or empty uuid falls back to the stored user's uuid. This happens only when logged
        // in, with user info present and a stored login type name equal to the WX one. Otherwise
        // start returns after logging, and proceed is never called.
        if (TextUtils.isEmpty(specificUuid)) {
            if (!UserAccountModel.isLogin() || UserAccountModel.getUserInfo() == null) {
                LogUtils.debugTag(TAG, "未登录登录");
                return;
            }
            if (!TextUtils.equals(UserAccountModel.getUserInfo().getLoginTypeName(), LoginType.WX.loginTypeName())) {
                LogUtils.debugTag(TAG, "不是微信登录");
                return;
            }
            loginInfo.setUuid(UserAccountModel.getUserInfo().getUuid());
        } else {
            loginInfo.setUuid(specificUuid);
        }

        proceed(loginInfo);
    }
}
