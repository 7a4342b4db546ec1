// Stand-in for the privacy SDK's com.zhiying.qp.interfaces.IPrivacyCallback (vendor SDK, served
// by no registry): what the app hears from the privacy dialogs.
package com.zhiying.qp.interfaces;

import android.view.View;

public interface IPrivacyCallback {

    /** The dialog's views exist: its content view and its agree button. */
    void onInitView(View contentView, View agreeView);

    /** The user agreed to the policy and the agreement (after onAgreeClick). */
    void onPrivacyAndProtocolAgreed();

    /** The user declined for good (in the confirm dialog). */
    void onDisagreeClick();

    void onAgreeClick();

    /** The user-agreement link was clicked. */
    void onUserProtocolClick();

    /** The privacy-policy link was clicked. */
    void onPrivacyPolicyClick();

    /** A dialog could not be shown. */
    void onError();
}
