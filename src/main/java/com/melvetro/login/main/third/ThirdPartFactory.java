/*
 * Maps a LoginType to an enum constant that creates the auth and uid interceptors for QQ or WX
 * login. Each constant stores its LoginType, and its overridden methods return new interceptor
 * instances bound to the given context and proceed listener. The of method looks up the constant
 * for a type and falls back to WX, so callers always get a non-null factory.
 */
package com.melvetro.login.main.third;

import android.content.Context;

import com.melvetro.login.main.intercepter.auth.QQAuthInterceptor;
import com.melvetro.login.main.intercepter.auth.WxAuthInterceptor;
import com.melvetro.login.main.intercepter.uid.QQUidInterceptor;
import com.melvetro.login.main.intercepter.uid.WXUidInterceptor;
import com.login.base.intercepter.BaseLoginInterceptor;
import com.login.base.repository.LoginType;
import com.login.base.repository.bean.BaseLoginBean;

/**
 * 第三方登录，利用简单工厂模式创建登录相关对象，如QQ，微信
 */
public enum ThirdPartFactory {
    QQ(LoginType.QQ) {
        @Override
        public QQAuthInterceptor authInterceptor(Context context, BaseLoginInterceptor.ProceedListener proceedListener) {
            return new QQAuthInterceptor(context, proceedListener);
        }

        @Override
        public QQUidInterceptor uidInterceptor(Context context, BaseLoginInterceptor.ProceedListener proceedListener) {
            return new QQUidInterceptor(context, proceedListener);
        }
    },
    WX(LoginType.WX) {
        @Override
        public WxAuthInterceptor authInterceptor(Context context, BaseLoginInterceptor.ProceedListener proceedListener) {
            return new WxAuthInterceptor(context, proceedListener);
        }

        @Override
        public WXUidInterceptor uidInterceptor(Context context, BaseLoginInterceptor.ProceedListener proceedListener) {
            return new WXUidInterceptor(context, proceedListener);
        }
    };

    ThirdPartFactory(LoginType loginType) {
        this.loginType = loginType;
    }

    /**
     * Set once per constant by the constructor and compared by reference in of.
     */
    public LoginType loginType;

    public static ThirdPartFactory of(LoginType loginType) {
        ThirdPartFactory[] values = ThirdPartFactory.values();
        // The bound of 2 matches the two declared constants, so the scan checks QQ first and then
        // WX, in declaration order.
        for (int i = 0; i < 2; i++) {
            ThirdPartFactory value = values[i];
            if (value == null) {
                break;
            }
            if (value.loginType == loginType) {
                return value;
            }
        }
        // Any unmatched type yields WX, including null or a phone type. For example,
        // of(LoginType.QQ) returns QQ, while of(null) returns WX.
        return ThirdPartFactory.WX;
    }

    /**
     * Each constant overrides these with its own interceptor subtype as the return type, narrowing
     * this wildcard.
     */
    abstract public BaseLoginInterceptor<? extends BaseLoginBean> authInterceptor(Context context, BaseLoginInterceptor.ProceedListener proceedListener);

    abstract public BaseLoginInterceptor<? extends BaseLoginBean> uidInterceptor(Context context, BaseLoginInterceptor.ProceedListener proceedListener);
}
