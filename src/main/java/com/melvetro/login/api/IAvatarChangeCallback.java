package com.melvetro.login.api;

/**
 * Result of BeeLoginAssistant.changeAvatar: the new avatar URL the server returned, or an error
 * (4005 no network, -1 or the server's code otherwise).
 */
public interface IAvatarChangeCallback {
    void onComplete(String uri);

    void onError(int errorCode, String errorMsg);
}
