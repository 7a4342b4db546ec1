// Stand-in for the privacy SDK's com.zhiying.qp.interfaces.PrivacyCallback (vendor SDK, served by
// no registry): the click callback a privacy dialog (qp.ui.dialog) calls.
package com.zhiying.qp.interfaces;

import android.view.View;

public interface PrivacyCallback {

    /** Called once the dialog's views are built: its content view and its agree button. */
    void onInitView(View customView, View agreeView);

    void onAgreeClick(View v);

    void onDisagreeClick(View v);

    void onPrivacyPolicyClick();

    void onUserProtocolClick();
}
