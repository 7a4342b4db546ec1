package com.login.base.api;

/**
 * Result of BeeLoginAssistant.obtainFreeVip.
 */
public interface IObtainResultCallback {
    void onSuccess();

    void onFailed(int code, String message);
}
