/*
 * Binds an invite code to a user as one step of the login interceptor chain. intercept ends the
 * chain through assertTerminate when the bean is invalid or the device is offline. Otherwise it
 * calls the login service's addInvite with the bean's uuid and invite code. On the main thread, a
 * reply with code 1 and data hands a LoginInfo holding the same uuid to assertProceed. An error,
 * any other code or missing data ends the chain with a LoginError.
 */
package com.melvetro.login.main.intercepter.invite;

import android.content.Context;

import app.common.util.AppUtils;
import app.net.interceptor.NetConfig;
import util.kit.LogUtils;
import app.textutil.StringHelper;

import com.melvetro.login.R;
import com.melvetro.login.main.intercepter.auth.bean.LoginInfo;
import com.melvetro.login.main.intercepter.invite.bean.InviteInfo;
import com.melvetro.login.net.ILoginService;
import com.lanlelin.net.CysResponse;
import com.login.base.intercepter.BaseLoginInterceptor;
import com.login.base.repository.Constant;
import com.login.base.repository.bean.LoginError;
import com.login.base.repository.bean.UserInfo;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class AddInviteInterceptor extends BaseLoginInterceptor<InviteInfo> {

    private static final String TAG = "AddInviteInterceptor";

    public AddInviteInterceptor(Context context, BaseLoginInterceptor.ProceedListener listener) {
        super(context, listener);
    }

    /**
     * The anonymous subscriber captures inviteInfo and reads its uuid when the reply arrives.
     */
    @Override
    public void intercept(final InviteInfo inviteInfo) {
        if (!AppUtils.isProguardAvailable(inviteInfo)) {
            LogUtils.error(TAG, "inviteInfo：" + inviteInfo);
            assertTerminate(new LoginError(4004));
            return;
        }

        if (!AppUtils.isNetworkConnected(AppUtils.appContext)) {
            assertTerminate(new LoginError(4005, AppUtils.getResourceString(R.string.login_no_network)));
            return;
        }
        // subscribeOn(io) runs the request off the main thread. observeOn(mainThread) delivers the
        // callbacks on the main thread, whichever order the two calls appear in.
        NetConfig.getInstance().getService(Constant.LOGIN, ILoginService.class)
                .addInvite(inviteInfo.getUuid(), inviteInfo.getInviteCode())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Subscriber <CysResponse <UserInfo>>() {
                    @Override
                    public void onError(Throwable t) {
                        LogUtils.debug(TAG, StringHelper.appendThrowableMessage(t, StringHelper.newBuilderString("onError t:")));
                        assertTerminate(new LoginError(1003, "邀请返回值失败"));
                    }

                    @Override
                    public void onNext(CysResponse <UserInfo> s) {
                        // For example, a reply with code 1 and non-null data proceeds. Code 1 with
                        // null data, or any other code, terminates with the server's code and msg.
                        if (s != null && s.code == 1 && s.data != null) {
                            LogUtils.debug(TAG, StringHelper.newBuilderString("onNext s:").append(s.data.toString()).toString());
                            // The next step receives a LoginInfo rather than the returned
                            // UserInfo. Its isAvailable check requires the uuid set here to be
                            // non-empty.
                            LoginInfo loginInfo = new LoginInfo();
                            loginInfo.setUuid(inviteInfo.getUuid());
                            assertProceed(loginInfo);
                        } else {
                            if (s != null) {
                                assertTerminate(new LoginError(s.code, s.msg));
                            } else {
                                LogUtils.debug(TAG, "邀请返回值有问题 response == null");
                                assertTerminate(new LoginError(1003, "邀请返回值失败"));
                            }
                        }
                    }

                    // This is empty because the result is already reported from onNext or onError.
                    @Override
                    public void onComplete() {
                    }

                    // Long.MAX_VALUE requests unbounded demand, so the reply can be delivered.
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(Long.MAX_VALUE);
                    }
                });
    }
}
