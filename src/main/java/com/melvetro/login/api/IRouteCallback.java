package com.melvetro.login.api;

/**
 * Lets the app follow what the user does on the login page (for statistics): the privacy check
 * box was ticked or cleared, a WeChat login was started.
 */
public interface IRouteCallback {
    void onPrivacyCheckClick(boolean checked);

    void onWxLogin();
}
