// Stand-in for the QQ open SDK's com.tencent.tauth.IUiListener (the QQ SDK is served by no
// registry). The listener a caller hands to Tencent.login and Tencent.onActivityResultData.
package com.tencent.tauth;

public interface IUiListener {

    /** The request finished; for a login the response is a JSONObject. */
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
