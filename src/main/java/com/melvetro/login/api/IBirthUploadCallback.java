package com.melvetro.login.api;

/**
 * Result of BeeLoginAssistant.uploadBrithDay: the birthday the server stored, in epoch
 * milliseconds, or an error.
 */
public interface IBirthUploadCallback {
    void onComplete(long brithDayInMills);

    void onError(int errorCode, String errorMsg);
}
