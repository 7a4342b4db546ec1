package com.melvetro.login.main.silent;

import com.login.base.repository.LoginType;
import com.login.base.repository.bean.UserInfo;

/**
 * Result of a background (silent) login by uuid.
 */
public interface ISilentLoginCallback {
    void onLoginSuccess(LoginType loginType, UserInfo userInfo);

    void onLoginFailed(int failCode, String failReason);
}
