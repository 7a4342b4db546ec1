/*
 * Builds a login chain holding one FreeVipInterceptor, created with the app context and this chain
 * as its listener. start wraps the given uuid in a BaseUserBean and passes it into the chain
 * through proceed.
 */
package com.melvetro.login.main.event.free;

import app.common.util.AppUtils;

import com.melvetro.login.main.intercepter.BaseUserBean;
import com.melvetro.login.main.intercepter.free.FreeVipInterceptor;
import com.login.base.api.ILoginChainCallback;
import com.login.base.intercepter.BaseLoginChain;

/**
 * 免费体验
 */
public class FreeVipEventChain extends BaseLoginChain {
    public FreeVipEventChain(ILoginChainCallback callback) {
        super(callback);
        addInterceptor(new FreeVipInterceptor(AppUtils.appContext, this));
    }

    public void start(String uuid) {
        BaseUserBean baseUserBean = new BaseUserBean();
        baseUserBean.setUuid(uuid);
        proceed(baseUserBean);
    }

}
