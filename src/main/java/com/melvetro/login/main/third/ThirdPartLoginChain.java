/*
 * Assembles a third-party login chain in this order: a WX-only statistics step, a privacy check,
 * the auth and uid interceptors chosen through ThirdPartFactory, and then a user-info step picked
 * by login level.
 */
package com.melvetro.login.main.third;

import android.content.Context;

import com.melvetro.login.main.intercepter.privacy.PrivacyCheckInterceptor;
import com.melvetro.login.main.intercepter.user.OnceUserInfoInterceptor;
import com.melvetro.login.main.intercepter.user.UserInfoInterceptor;
import com.melvetro.login.main.intercepter.wx.WxLoginStatisticsInterceptor;
import com.login.base.api.ILoginChainCallback;
import com.login.base.intercepter.BaseLoginChain;
import com.login.base.repository.LoginType;

/**
 * 第三方登录相关责任链节点
 */
public class ThirdPartLoginChain extends BaseLoginChain {

    /**
     * 第三方登录流程
     */
    public ThirdPartLoginChain(Context context, LoginType loginType, int loginLevel, ILoginChainCallback callback) {
        super(callback);
        setLoginType(loginType);
        //统计一下微信登录的发起
        if (loginType == LoginType.WX) {
            addInterceptor(new WxLoginStatisticsInterceptor(context, this));
        }
        //隐私协议检查
        addInterceptor(new PrivacyCheckInterceptor(context, this));
        // of is called twice but returns the same constant both times. A type with no matching
        // constant, such as a phone type, still gets the WX auth and uid interceptors.
        addInterceptor(ThirdPartFactory.of(loginType).authInterceptor(context, this));
        addInterceptor(ThirdPartFactory.of(loginType).uidInterceptor(context, this));
        //判断是不是一次性登录级别
        if (loginLevel == 1) {
            addInterceptor(new OnceUserInfoInterceptor(loginType, context, this));
        } else {
            addInterceptor(new UserInfoInterceptor(loginType, context, this));
        }
    }
}
