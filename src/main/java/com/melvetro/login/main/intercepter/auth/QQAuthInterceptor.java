/*
 * Runs QQ authorization as one step of a login chain. intercept starts a QQAuthClient with this
 * object as its callback, and the chain moves on only from the callback methods. Success continues
 * with a QQAuthInfo, cancel ends the chain with 4001, and failure ends it with 4002 or the
 * reported code.
 */
package com.melvetro.login.main.intercepter.auth;

import android.content.Context;

import app.common.util.AppUtils;
import util.kit.LogUtils;

import com.melvetro.login.main.intercepter.auth.bean.QQAuthInfo;
import com.melvetro.qqlogin.QQAuthClient;
import com.login.base.intercepter.BaseLoginInterceptor;
import com.login.base.repository.bean.BaseLoginBean;
import com.login.base.repository.bean.LoginError;
import com.login.base.third.IThirdPartAuthCallback;

/**
 * QQ认证
 */
public class QQAuthInterceptor extends BaseLoginInterceptor<BaseLoginBean> implements IThirdPartAuthCallback {
    private static final String TAG = "QQAuthInterceptor";


    public QQAuthInterceptor(Context context, ProceedListener proceedListener) {
        super(context, proceedListener);
        startLogin();
    }

    @Override
    public void intercept(BaseLoginBean authInfo) {
        //第三方授权
        QQAuthClient authClient = new QQAuthClient(AppUtils.appContext, this);
        authClient.auth();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onCancel() {
        assertTerminate(new LoginError(4001, "取消授权"));
    }

    @Override
    public void onAuthSuccess(String act, String appId, String code) {
        LogUtils.debug("act:" + act, " appId:" + appId);
        String accessToken = "";
        String openId = "";
        // code carries the access token and the open id, separated by a colon. "abc:123" gives
        // token "abc" and open id "123", while "abc" alone gives an empty open id.
        if (AppUtils.areAllNotEmpty(code)) {
            String[] split = code.split(":");
            if (split != null) {
                accessToken = split.length > 0 ? split[0] : "";
                openId = split.length > 1 ? split[1] : "";
            }
        }
        // When code is empty, empty strings are still passed on; the boolean result of
        // assertProceed is only logged.
        boolean success = assertProceed(new QQAuthInfo(act, openId, accessToken, appId));
        LogUtils.debug("QQAuthInterceptor success:" + success);
    }

    @Override
    public void onFailed(int errorCode, String message) {
        LogUtils.debug(TAG, "code:" + errorCode, " message:" + message);
        // -1 is replaced by the fixed 4002 error; every other code and message is passed through
        // unchanged.
        if (errorCode == -1) {
            assertTerminate(new LoginError(4002, "QQ授权失败"));

        } else {
            assertTerminate(new LoginError(errorCode, message));
        }
    }
}
