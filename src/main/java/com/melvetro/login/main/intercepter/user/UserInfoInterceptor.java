/*
 * Fetches the full user profile for a LoginInfo's uuid from the login service. It then labels the
 * profile with a login type name, passes it to assertProceed and, when isCacheUserInfo allows,
 * stores it through UserAccountModel. The input check, the network check and the error handling
 * match the uid interceptors: code 4004 for rejected input, stream errors or a null response, 4005
 * for no network, and the server's own code and message for other failed responses.
 */
package com.melvetro.login.main.intercepter.user;

import android.content.Context;
import android.text.TextUtils;

import app.common.util.AppUtils;
import util.kit.LogUtils;
import app.net.interceptor.NetConfig;
import app.textutil.StringHelper;

import com.melvetro.login.R;
import com.melvetro.login.main.intercepter.auth.bean.LoginInfo;
import com.melvetro.login.net.ILoginService;
import com.lanlelin.net.CysResponse;
import com.login.base.intercepter.BaseLoginInterceptor;
import com.login.base.repository.Constant;
import com.login.base.repository.LoginType;
import com.login.base.repository.UserAccountModel;
import com.login.base.repository.bean.LoginError;
import com.login.base.repository.bean.UserInfo;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * @描述: 获取用户信息拦截器, 这边出错直接返回结束
 **/
public class UserInfoInterceptor extends BaseLoginInterceptor<LoginInfo> {
    private static final String TAG = "UserInfoInterceptor";

    /**
     * When this is null, the type name is taken from the cached user info, if there is any, rather
     * than set directly.
     */
    private LoginType loginType;

    public UserInfoInterceptor(LoginType loginType, Context context, ProceedListener listener) {
        super(context, listener);
        this.loginType = loginType;
    }

    @Override
    public void intercept(LoginInfo loginInfo) {
        // A rejected loginInfo ends the flow with code 4004 before any request is made.
        if (!AppUtils.isProguardAvailable(loginInfo)) {
            LogUtils.error(TAG, "loginInfo无效：" + loginInfo);
            assertTerminate(new LoginError(4004));
            return;
        }
        if (!AppUtils.isNetworkConnected(AppUtils.appContext)) {
            assertTerminate(new LoginError(4005, AppUtils.getResourceString(R.string.login_no_network)));
            return;
        }
        NetConfig.getInstance()
                .getService(Constant.LOGIN, ILoginService.class)
                .userInfo(loginInfo.getUuid())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Subscriber<CysResponse<UserInfo>>() {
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
                    public void onNext(CysResponse<UserInfo> res) {
                        if (res == null || res.code != 1 || res.data == null) {
                            if (res != null) {
                                assertTerminate(new LoginError(res.code, res.msg));
                            } else {
                                // Only a null response reaches this branch; the log includes the
                                // login type for tracing.
                                LogUtils.error(TAG, StringHelper.newBuilderString("loginType:").append(loginType).toString(), " 获取用户信息返回结果有问题");
                                assertTerminate(new LoginError(4004));
                            }
                            return;
                        }
                        LogUtils.debug(TAG, StringHelper.newBuilderString("onNext isCacheUserInfo:").append(isCacheUserInfo()).toString());
                        // The constructor's loginType takes priority. Failing that, a non-empty
                        // name from the cached user is reused when caching is on. For example, a
                        // null loginType with a cached name keeps that name on the fresh profile;
                        // otherwise the server's value is left unchanged.
                        if (loginType != null) {
                            res.data.setLoginTypeName(loginType.loginTypeName());
                        } else if (UserAccountModel.getUserInfo() != null && isCacheUserInfo()) {
                            String loginTypeName = UserAccountModel.getUserInfo().getLoginTypeName();
                            if (!TextUtils.isEmpty(loginTypeName)) {
                                res.data.setLoginTypeName(loginTypeName);
                            }
                        }
                        LogUtils.debug(TAG, StringHelper.newBuilderString("onNext s:").append(res.data).toString());
                        // Proceeds before caching, so the next step receives the profile before
                        // saveUserInfo runs.
                        assertProceed(res.data);
                        if (isCacheUserInfo()) {
                            UserAccountModel.saveUserInfo(res.data);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 是否缓存获取到的用户信息, 子类可覆盖
     */
    public boolean isCacheUserInfo() {
        // A subclass returning false turns off both the cached login-type fallback and the save
        // after success.
        return true;
    }
}
