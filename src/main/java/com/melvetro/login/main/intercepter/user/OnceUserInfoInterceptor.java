package com.melvetro.login.main.intercepter.user;

import android.content.Context;

import com.login.base.repository.LoginType;

/**
 * User info step of a one-time login (Constant.LoginTarget.ONCE_LOGIN): fetches the user like
 * UserInfoInterceptor but neither stores it in UserAccountModel nor reads the stored login type.
 */
public class OnceUserInfoInterceptor extends UserInfoInterceptor {

    public OnceUserInfoInterceptor(LoginType loginType, Context context, ProceedListener listener) {
        super(loginType, context, listener);
    }

    @Override
    public boolean isCacheUserInfo() {
        return false;
    }
}
