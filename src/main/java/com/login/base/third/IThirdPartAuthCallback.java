package com.login.base.third;

/**
 * What a third-party auth client (WeChat, QQ) reports back to its auth interceptor.
 * onAuthSuccess: act is the LoginType name, appId the vendor app id, code the vendor's grant
 * (WeChat: the auth code; QQ: "accessToken:openId"). onFailed with -1 means an unspecified failure.
 */
public interface IThirdPartAuthCallback {
    void onStart();

    void onCancel();

    void onAuthSuccess(String act, String appId, String code);

    void onFailed(int errorCode, String message);
}
