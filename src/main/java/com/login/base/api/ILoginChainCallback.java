package com.login.base.api;

import com.login.base.repository.LoginType;
import com.login.base.repository.bean.UserInfo;

/**
 * Progress of a BaseLoginChain: start (when an interceptor that calls startLogin() runs), then
 * either success with the UserInfo the last step produced, or failure with a code and message.
 */
public interface ILoginChainCallback {
    void onLoginStart(LoginType loginType);

    void onLoginFailed(int failCode, String failReason);

    void onLoginSuccess(LoginType loginType, UserInfo userInfo);
}
