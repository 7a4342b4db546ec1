/*
 * Checks a phone number with the login service as one step of a login interceptor chain. intercept
 * rejects invalid input with 4004 and an offline device with 4005, then calls checkCode off the
 * main thread. A response with code 1 and data continues the chain with a new empty UserInfo. Any
 * other response ends the chain with that response's code and message, and a null response or a
 * network error ends it with 1003.
 */
package com.melvetro.login.main.intercepter.auth;

import android.content.Context;

import app.common.util.AppUtils;
import app.net.interceptor.NetConfig;
import util.kit.LogUtils;

import com.melvetro.login.R;
import com.melvetro.login.main.intercepter.auth.bean.LoginInfo;
import com.melvetro.login.main.intercepter.auth.bean.PhoneAuthInfo;
import com.melvetro.login.net.ILoginService;
import com.lanlelin.net.CysResponse;
import com.login.base.intercepter.BaseLoginInterceptor;
import com.login.base.repository.Constant;
import com.login.base.repository.bean.LoginError;
import com.login.base.repository.bean.UserInfo;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 验证码认证
 */
public class PhoneAuthInterceptor extends BaseLoginInterceptor<PhoneAuthInfo> {
    private static final String TAG = "PhoneAuthInterceptor";


    public PhoneAuthInterceptor(Context context,
                                ProceedListener proceedListener) {
        super(context, proceedListener);
        // The constructor calls startLogin() right after base setup, before any intercept call.
        startLogin();
    }

    /**
     * 验证码认证
     *
     * @param authInfo 手机号码信息
     */
    @Override
    public void intercept(PhoneAuthInfo authInfo) {
        // Input is checked before the network, so an invalid authInfo never reaches the request;
        // its error carries only code 4004.
        if (!AppUtils.isProguardAvailable(authInfo)) {
            LogUtils.error(TAG, "authInfo无效：" + authInfo);
            assertTerminate(new LoginError(4004));
            return;
        }
        if (!AppUtils.isNetworkConnected(AppUtils.appContext)) {
            assertTerminate(new LoginError(4005, AppUtils.getResourceString(R.string.login_no_network)));
            return;
        }
        ILoginService service = NetConfig.getInstance().getService(Constant.LOGIN, ILoginService.class);
        service.checkCode(authInfo.getPhoneNumber()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new Subscriber<CysResponse<LoginInfo>>() {
            @Override
            public void onSubscribe(Subscription s) {
                // Unbounded demand is needed, or the response is never delivered to onNext.
                s.request(Long.MAX_VALUE);
            }

            @Override
            public void onNext(CysResponse<LoginInfo> response) {
                if (response != null && response.code == 1 && response.data != null) {
                    LogUtils.debug(TAG, "onNext s:" + response.data.toString());
                    //先返回个空数据
                    UserInfo userInfo = new UserInfo();
                    assertProceed(userInfo);
                } else if (response != null){
                    // A non-success response ends the chain with the server's own code and
                    // message, passed on unchanged.
                    assertTerminate(new LoginError(response.code, response.msg));
                } else {
                    LogUtils.debug(TAG, "验证码返回值有问题 response == null");
                    assertTerminate(new LoginError(1003, "获取验证码失败"));
                }
            }

            @Override
            public void onError(Throwable t) {
                LogUtils.debug(TAG, "onError t:" + t);
                // Transport errors and null responses share the same 1003 error, so callers cannot
                // tell them apart by code.
                assertTerminate(new LoginError(1003, "获取验证码失败"));
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
