/*
 * Runs WeChat authorization as one step of a login chain. intercept starts a WxAuthClient with
 * this object as its callback, and the chain moves on only from the callback methods. Success
 * continues with a WXAuthInfo, cancel ends the chain with 4001, and failure ends it with 4002 or
 * the reported code.
 */
package com.melvetro.login.main.intercepter.auth;

import android.content.Context;

import app.common.util.AppUtils;
import util.kit.LogUtils;

import com.melvetro.login.main.intercepter.auth.bean.WXAuthInfo;
import com.melvetro.wechat.WxAuthClient;
import com.login.base.intercepter.BaseLoginInterceptor;
import com.login.base.repository.bean.BaseLoginBean;
import com.login.base.repository.bean.LoginError;
import com.login.base.third.IThirdPartAuthCallback;

/**
 * 微信认证
 */
public class WxAuthInterceptor extends BaseLoginInterceptor<BaseLoginBean> implements IThirdPartAuthCallback {
    private static final String TAG = "WXAuthInterceptor";

    public WxAuthInterceptor(Context context, ProceedListener proceedListener) {
        super(context, proceedListener);
        // As in the other auth steps, the constructor calls startLogin() right after base setup.
        startLogin();
    }


    @Override
    public void intercept(BaseLoginBean authInfo) {
        //第三方授权
        WxAuthClient authClient = new WxAuthClient(AppUtils.appContext, this);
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
        // Unlike the QQ step, code is passed on whole, without being split.
        boolean success = assertProceed(new WXAuthInfo(act, code, appId));
        LogUtils.debug("WXAuthInterceptor success:" + success);
    }

    @Override
    public void onFailed(int errorCode, String message) {
        LogUtils.debug(TAG, "code:" + errorCode, " message:" + message);
        // -1 becomes the fixed 4002 error; other codes and messages pass through unchanged.
        if (errorCode == -1) {
            assertTerminate(new LoginError(4002, "微信授权失败"));

        } else {
            assertTerminate(new LoginError(errorCode, message));
        }
    }

}
