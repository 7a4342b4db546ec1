package com.melvetro.wechat;

import android.content.Context;

import com.login.base.repository.Constant;
import com.login.base.third.IThirdPartAuthCallback;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.UUID;

/**
 * WeChat sign-in through the WeChat SDK: auth() sends an auth request to the WeChat app with app
 * id Constant.WX_APP_ID; WeChat answers in WxResponseActivity (WXEntryActivity), which reports
 * through the static onAuthSuccess / onFailed / onCancel. Without the WeChat app it fails at once
 * with Constant.Code.AUTH_WX_UNINSTALL. One sign-in runs at a time, and each result is delivered
 * once.
 */
public class WxAuthClient {

    public static final String SCOPE = "snsapi_userinfo";

    private static IThirdPartAuthCallback authCallback;
    /** The state sent with the pending request; WeChat echoes it back. */
    private static String pendingState;

    public final Context context;

    public WxAuthClient(Context context, IThirdPartAuthCallback callback) {
        this.context = context;
        synchronized (WxAuthClient.class) {
            authCallback = callback;
            pendingState = null;
        }
    }

    public void auth() {
        IThirdPartAuthCallback callback;
        synchronized (WxAuthClient.class) {
            callback = authCallback;
        }
        if (callback != null) {
            callback.onStart();
        }
        IWXAPI api = context == null ? null
                : WXAPIFactory.createWXAPI(context, Constant.WX_APP_ID, true);
        if (api == null) {
            onFailed(-1, "");
            return;
        }
        if (!api.isWXAppInstalled()) {
            onFailed(Constant.Code.AUTH_WX_UNINSTALL, "请先安装微信");
            return;
        }
        api.registerApp(Constant.WX_APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = SCOPE;
        req.state = UUID.randomUUID().toString();
        synchronized (WxAuthClient.class) {
            pendingState = req.state;
        }
        if (!api.sendReq(req)) {
            onFailed(-1, "");
        }
    }

    /** Whether state is the one sent with the pending request (true when none was recorded). */
    public static synchronized boolean isPendingState(String state) {
        return pendingState == null || pendingState.equals(state);
    }

    /** code is WeChat's authorization code. */
    public static void onAuthSuccess(String act, String appId, String code) {
        IThirdPartAuthCallback callback = take();
        if (callback != null) {
            callback.onAuthSuccess(act, appId, code);
        }
    }

    public static void onFailed(int errorCode, String message) {
        IThirdPartAuthCallback callback = take();
        if (callback != null) {
            callback.onFailed(errorCode, message);
        }
    }

    public static void onCancel() {
        IThirdPartAuthCallback callback = take();
        if (callback != null) {
            callback.onCancel();
        }
    }

    /** Drops the pending callback. */
    public static synchronized void clear() {
        authCallback = null;
        pendingState = null;
    }

    private static synchronized IThirdPartAuthCallback take() {
        IThirdPartAuthCallback callback = authCallback;
        authCallback = null;
        pendingState = null;
        return callback;
    }
}
