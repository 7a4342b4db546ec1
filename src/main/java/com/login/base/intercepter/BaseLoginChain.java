/*
 * Runs a login as a queue of interceptors: addInterceptor fills the list, and each proceed call
 * takes the head, removes it and runs its intercept, which is expected to call proceed or
 * terminate in turn. When the list is empty, the bean that reached proceed decides the result: a
 * UserInfo is reported as success, anything else as failure. terminate ends the run early by
 * emptying the queue. All outcomes go to the callback given to the constructor and are dropped if
 * that callback is null.
 */
package com.login.base.intercepter;

import app.common.util.AppUtils;

import com.login.base.api.ILoginChainCallback;
import com.login.base.repository.LoginType;
import com.login.base.repository.bean.BaseLoginBean;
import com.login.base.repository.bean.LoginError;
import com.login.base.repository.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLoginChain implements BaseLoginInterceptor.ProceedListener{
    /**
     * Consumed as the run advances, so one chain instance serves one login pass; another pass
     * needs fresh addInterceptor calls.
     */
    private final List<BaseLoginInterceptor> mInterceptors = new ArrayList<>();
    public ILoginChainCallback mLoginCallback;
    /**
     * Passed unchanged to the start and success callbacks, so set it with setLoginType before the
     * first proceed or those callbacks receive null.
     */
    public LoginType mLoginType;

    public BaseLoginChain(ILoginChainCallback loginCallback) {
        mInterceptors.clear();
        mLoginCallback = loginCallback;
    }

    private void onLoginFailed(int code, String message) {
        if (mLoginCallback != null) {
            mLoginCallback.onLoginFailed(code, message);
        }
    }

    private void onLoginStart(LoginType type) {
        if (mLoginCallback != null) {
            mLoginCallback.onLoginStart(type);
        }
    }

    private void onLoginSuccess(LoginType type, UserInfo userInfo) {
        if (mLoginCallback != null) {
            mLoginCallback.onLoginSuccess(type, userInfo);
        }
    }

    public void addInterceptor(BaseLoginInterceptor interceptor) {
        if (interceptor != null) {
            mInterceptors.add(interceptor);
        }
    }

    // Passes the bean to the next interceptor; once none is left, the bean decides success or failure.
    @Override
    public boolean proceed(BaseLoginBean paramsBean) {
        BaseLoginInterceptor interceptor = AppUtils.areAllCollectionsNonEmpty(mInterceptors) ? mInterceptors.get(0) : null;
        if (interceptor != null) {
            if (interceptor.isStartLogin()) {
                onLoginStart(mLoginType);
            }
            // Removed before intercept runs, because intercept may call proceed synchronously and
            // must then reach the next interceptor rather than this one again.
            mInterceptors.remove(interceptor);
            interceptor.intercept(paramsBean);
        } else {
            if (paramsBean instanceof UserInfo) {
                onLoginSuccess(mLoginType, (UserInfo) paramsBean);
            } else {
                onLoginFailed(4001, "登录流程错误");
            }
        }
        return false;
    }

    public void setLoginType(LoginType loginType) {
        this.mLoginType = loginType;
    }

    @Override
    public void terminate(LoginError error) {
        // Emptying the queue means no remaining interceptor runs after a failure.
        mInterceptors.clear();
        onLoginFailed(error.getCode(), error.getMessage());
    }
}
