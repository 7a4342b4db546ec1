/*
 * Requests a free VIP grant for a user as one step of the login interceptor chain. intercept first
 * checks the bean and then the network state, and ends the chain through assertTerminate with a
 * LoginError if either check fails. Otherwise it calls the login service's obtainFreeVip with the
 * user's uuid. A successful reply passes a new UserInfo that carries only that uuid to
 * assertProceed, and any other outcome calls assertTerminate.
 */
package com.melvetro.login.main.intercepter.free;

import android.content.Context;

import app.common.util.AppUtils;
import app.net.interceptor.NetConfig;
import util.kit.LogUtils;
import app.textutil.StringHelper;

import com.melvetro.login.R;
import com.melvetro.login.main.intercepter.BaseUserBean;
import com.melvetro.login.net.ILoginService;
import com.lanlelin.net.CysResponse;
import com.login.base.intercepter.BaseLoginInterceptor;
import com.login.base.repository.Constant;
import com.login.base.repository.bean.LoginError;
import com.login.base.repository.bean.UserInfo;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 免费领取vip 拦截
 */
public class FreeVipInterceptor extends BaseLoginInterceptor<BaseUserBean> {

    private static final String TAG = "FreeVipInterceptor";

    public FreeVipInterceptor(Context context, BaseLoginInterceptor.ProceedListener listener) {
        super(context, listener);
    }

    @Override
    public void intercept(final BaseUserBean userBean) {
        // The bean check runs first, so an invalid bean reports code 4004 even when the device is
        // offline.
        if (!AppUtils.isProguardAvailable(userBean)) {
            LogUtils.error(TAG, "inviteInfo：" + userBean);
            assertTerminate(new LoginError(4004));
            return;
        }

        if (!AppUtils.isNetworkConnected(AppUtils.appContext)) {
            assertTerminate(new LoginError(4005, AppUtils.getResourceString(R.string.login_no_network)));
            return;
        }

        // The request is subscribed on the IO scheduler and its results are observed on the
        // Android main thread, so the callbacks below, and with them assertProceed and
        // assertTerminate, run on the main thread.
        NetConfig.getInstance().getService(Constant.LOGIN, ILoginService.class)
                .obtainFreeVip(userBean.getUuid())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Subscriber <CysResponse <UserInfo>>() {
                    @Override
                    public void onError(Throwable t) {
                        LogUtils.debug(TAG, StringHelper.appendThrowableMessage(t, StringHelper.newBuilderString("onError t:")));
                        assertTerminate(new LoginError(1003, "免费领取vip返回值失败"));
                    }

                    @Override
                    public void onNext(CysResponse <UserInfo> s) {
                        // Success needs code 1 and non-null data. A reply with code 1 but null
                        // data falls to the else branch and terminates with LoginError(1, msg).
                        if (s != null && s.code == 1 && s.data != null) {
                            LogUtils.debug(TAG, StringHelper.newBuilderString("onNext s:").append(s.data.toString()).toString());
                            // The response data is only logged. The UserInfo passed on holds just
                            // the uuid taken from the incoming bean.
                            UserInfo userInfo = new UserInfo();
                            userInfo.setUuid(userBean.getUuid());
                            assertProceed(userInfo);
                        } else {
                            if (s != null) {
                                assertTerminate(new LoginError(s.code, s.msg));
                            } else {
                                LogUtils.debug(TAG, "免费领取vip返回值有问题 response == null");
                                assertTerminate(new LoginError(1003, "免费领取vip返回值失败"));
                            }
                        }
                    }

                    // Nothing happens here because the outcome was already reported from onNext or
                    // onError.
                    @Override
                    public void onComplete() {
                    }

                    // Requesting Long.MAX_VALUE signals unbounded demand; without a request the
                    // publisher delivers no onNext.
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(Long.MAX_VALUE);
                    }
                });
    }
}
