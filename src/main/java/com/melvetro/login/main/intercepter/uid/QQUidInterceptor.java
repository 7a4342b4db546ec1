/*
 * Trades the QQ access token, app id and open id for login data through the login service's
 * qqLogin endpoint. It checks the input and the network first, then passes the returned LoginInfo
 * to assertProceed or ends the flow with a LoginError. The request runs on an IO thread and
 * callbacks run on the Android main thread.
 */
package com.melvetro.login.main.intercepter.uid;

import android.content.Context;

import app.common.util.AppUtils;
import util.kit.LogUtils;
import app.net.interceptor.NetConfig;
import app.textutil.StringHelper;

import com.melvetro.login.R;
import com.melvetro.login.main.intercepter.auth.bean.LoginInfo;
import com.melvetro.login.main.intercepter.auth.bean.QQAuthInfo;
import com.melvetro.login.net.ILoginService;
import com.lanlelin.net.CysResponse;
import com.login.base.intercepter.BaseLoginInterceptor;
import com.login.base.repository.Constant;
import com.login.base.repository.bean.LoginError;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * @描述: QQ获取UUID拦截器, 这边出错直接返回结束
 **/
public class QQUidInterceptor extends BaseLoginInterceptor<QQAuthInfo> {
    private static final String TAG = "QQUidInterceptor";

    public QQUidInterceptor(Context context, ProceedListener listener) {
        super(context, listener);
    }

    @Override
    public void intercept(QQAuthInfo authInfo) {
        // A rejected authInfo ends the flow at once with code 4004, and no request is made.
        if (!AppUtils.isProguardAvailable(authInfo)) {
            LogUtils.error(TAG, "authInfo无效：" + authInfo);
            assertTerminate(new LoginError(4004));
            return;
        }
        // With no connection, the flow ends with code 4005 and the localized no-network message.
        if (!AppUtils.isNetworkConnected(AppUtils.appContext)) {
            assertTerminate(new LoginError(4005, AppUtils.getResourceString(R.string.login_no_network)));
            return;
        }
        NetConfig.getInstance()
                .getService(Constant.LOGIN, ILoginService.class)
                .qqLogin(authInfo.getAccessToken(), authInfo.getAppId(), authInfo.getOpenId())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Subscriber<CysResponse<LoginInfo>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests without limit so every emitted response reaches onNext.
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onError(Throwable t) {
                        LogUtils.debug(TAG, StringHelper.appendThrowableMessage(t, StringHelper.newBuilderString("onError t:")));
                        // Any stream error becomes code 4004; the cause is only logged.
                        assertTerminate(new LoginError(4004));
                    }

                    @Override
                    public void onNext(CysResponse<LoginInfo> res) {
                        // Success needs code 1 and non-null data. For example, code 2 ends the
                        // flow as LoginError(2, msg), while a null response has no code of its own
                        // and becomes 4004.
                        if (res == null || res.code != 1 || res.data == null) {
                            if (res != null) {
                                assertTerminate(new LoginError(res.code, res.msg));
                            } else {
                                LogUtils.error(TAG, "QQ获取UUID返回结果有问题");
                                assertTerminate(new LoginError(4004));
                            }
                            return;
                        }
                        LogUtils.debug(TAG, StringHelper.newBuilderString("onNext s:").append(res.data).toString());
                        assertProceed(res.data);
                    }

                    // Nothing to do here, because the outcome was already reported in onNext or
                    // onError.
                    @Override
                    public void onComplete() {
                    }
                });
    }
}
