package com.melvetro.login.main.intercepter.wx;

import android.content.Context;

import com.melvetro.login.route.BeeLoginRoute;
import com.login.base.intercepter.BaseLoginInterceptor;
import com.login.base.repository.bean.BaseLoginBean;

/**
 * First step of the WeChat login chain: reports that a WeChat login was started
 * (IRouteCallback.onWxLogin) and passes the bean on unchanged.
 */
public class WxLoginStatisticsInterceptor extends BaseLoginInterceptor<BaseLoginBean> {

    public WxLoginStatisticsInterceptor(Context context, ProceedListener listener) {
        super(context, listener);
    }

    @Override
    public void intercept(BaseLoginBean bean) {
        BeeLoginRoute.onWxLogin();
        assertProceed(bean);
    }
}
