package com.melvetro.login.api;

/**
 * Result of BeeLoginAssistant.uploadSex: the sex the server stored, or an error.
 */
public interface ISexUploadCallback {
    void onComplete(int sex);

    void onError(int errorCode, String errorMsg);
}
