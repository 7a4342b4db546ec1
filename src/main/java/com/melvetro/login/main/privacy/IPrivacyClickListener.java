package com.melvetro.login.main.privacy;

/**
 * Clicks on the two links of the login page's agreement text.
 */
public interface IPrivacyClickListener {
    void onPrivacyClick();

    void onUserProtocolClick();
}
