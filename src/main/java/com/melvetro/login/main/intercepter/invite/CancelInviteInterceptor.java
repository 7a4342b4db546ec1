/*
 * Calls the login service's cancelInvite with the bean's uuid and loveUuid, as one step of the
 * login interceptor chain. It first runs the same bean and network checks as the other
 * interceptors and stops with assertTerminate if either fails. A reply with code 1 and data
 * proceeds with an empty UserInfo. Anything else, including a stream error, calls assertTerminate
 * with a LoginError. Callbacks run on the main thread, and the request runs on the IO scheduler.
 */
package com.melvetro.login.main.intercepter.invite;

import android.content.Context;

import app.common.util.AppUtils;
import app.net.interceptor.NetConfig;
import util.kit.LogUtils;
import app.textutil.StringHelper;

import com.melvetro.login.R;
import com.melvetro.login.main.intercepter.invite.bean.InviteInfo;
import com.melvetro.login.net.ILoginService;
import com.lanlelin.net.CysResponse;
import com.login.base.intercepter.BaseLoginInterceptor;
import com.login.base.repository.Constant;
import com.login.base.repository.bean.LoginError;
import com.login.base.repository.bean.UserInfo;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class CancelInviteInterceptor extends BaseLoginInterceptor<InviteInfo> {

    private static final String TAG = "CancelInviteInterceptor";

    public CancelInviteInterceptor(Context context, BaseLoginInterceptor.ProceedListener listener) {
        super(context, listener);
    }

    /**
     * The parameter need not be final here, because the subscriber never reads it.
     */
    @Override
    public void intercept(InviteInfo inviteInfo) {
        // Failing the bean check ends the chain with code 4004 before the network is checked.
        if (!AppUtils.isProguardAvailable(inviteInfo)) {
            LogUtils.error(TAG, "inviteInfo：" + inviteInfo);
            assertTerminate(new LoginError(4004));
            return;
        }

        // An offline device ends with code 4005 and the localized no-network message, and no
        // request is sent.
        if (!AppUtils.isNetworkConnected(AppUtils.appContext)) {
            assertTerminate(new LoginError(4005, AppUtils.getResourceString(R.string.login_no_network)));
            return;
        }

        NetConfig.getInstance().getService(Constant.LOGIN, ILoginService.class)
                .cancelInvite(inviteInfo.getUuid(), inviteInfo.getLoveUuid())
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
                        // A code-1 reply whose data is null is not a success: it terminates with
                        // LoginError(1, msg).
                        if (s != null && s.code == 1 && s.data != null) {
                            LogUtils.debug(TAG, StringHelper.newBuilderString("onNext s:").append(s.data.toString()).toString());
                            // Only the fact of success is passed on. The returned data is logged,
                            // and a fresh, empty UserInfo goes to assertProceed.
                            assertProceed(new UserInfo());
                        } else {
                            if (s != null) {
                                assertTerminate(new LoginError(s.code, s.msg));
                            } else {
                                LogUtils.debug(TAG, "解绑邀请返回值有问题 response == null");
                                assertTerminate(new LoginError(1003, "解绑邀请返回值失败"));
                            }
                        }
                    }

                    // No action is needed here because onNext or onError has already reported the
                    // outcome.
                    @Override
                    public void onComplete() {
                    }

                    // Unbounded demand lets the reply be delivered.
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(Long.MAX_VALUE);
                    }
                });
    }
}
