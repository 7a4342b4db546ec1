/*
 * Assembles the phone login chain. A privacy check comes first, followed either by a
 * verification-code auth step alone, or by a uid step and then a user-info step. The login type is
 * set on the chain before any interceptor is added.
 */
package com.melvetro.login.main.phone;

import android.content.Context;

import com.melvetro.login.main.intercepter.auth.PhoneAuthInterceptor;
import com.melvetro.login.main.intercepter.privacy.PrivacyCheckInterceptor;
import com.melvetro.login.main.intercepter.uid.PhoneUidInterceptor;
import com.melvetro.login.main.intercepter.user.OnceUserInfoInterceptor;
import com.melvetro.login.main.intercepter.user.UserInfoInterceptor;
import com.login.base.api.ILoginChainCallback;
import com.login.base.intercepter.BaseLoginChain;
import com.login.base.repository.LoginType;

/**
 * 手机号相关责任链节点
 */
public class PhoneLoginChain extends BaseLoginChain {

    /**
     * 手机号登录流程
     */
    public PhoneLoginChain(Context context, LoginType loginType, int loginLevel, ILoginChainCallback callback) {
        super(callback);
        setLoginType(loginType);
        addInterceptor(new PrivacyCheckInterceptor(context, this));
        // The verification-code path adds only the auth interceptor after the privacy check, with
        // no uid or user-info step in this chain.
        if (loginType == LoginType.PHOHE_VERIFY_CODE) {
            addInterceptor(new PhoneAuthInterceptor(context, this));
        } else {
            addInterceptor(new PhoneUidInterceptor(context, this));
            //判断是不是一次性登录级别
            if (loginLevel == 1) {
                addInterceptor(new OnceUserInfoInterceptor(LoginType.PHOHE, context, this));
            } else {
                addInterceptor(new UserInfoInterceptor(LoginType.PHOHE, context, this));
            }
        }
    }
}
