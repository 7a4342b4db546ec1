package com.melvetro.login.api;

/**
 * Result of BeeLoginAssistant.uploadNickName: the name the server stored, or an error.
 */
public interface INicknameChangeCallback {
    void onComplete(String nickName);

    void onError(int errorCode, String errorMsg);
}
