package com.login.base.api;

import com.login.base.repository.LoginType;
import com.login.base.repository.bean.UserInfo;

/**
 * Result of the login page (BeeLoginAssistant.toLoginPage): called once, when the user has logged
 * in. The page itself shows failures, so there is no failure call.
 */
public interface ILoginCallback {
    void onLoginSuccess(LoginType type, UserInfo userInfo);
}
