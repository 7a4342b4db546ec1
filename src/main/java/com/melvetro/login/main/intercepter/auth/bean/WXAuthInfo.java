/*
 * Holds the act, code and appId of a WeChat authorization as a base login bean.
 */
package com.melvetro.login.main.intercepter.auth.bean;

import app.common.util.AppUtils;

import com.login.base.repository.bean.BaseLoginBean;

public class WXAuthInfo extends BaseLoginBean {
    private String act;
    private String appId;
    private String code;

    /**
     * The argument order is act, code, appId, which differs from the field order.
     */
    public WXAuthInfo(String act, String code, String appId) {
        this.act = act;
        this.code = code;
        this.appId = appId;
    }

    public String getAct() {
        return act;
    }

    public String getAppId() {
        return appId;
    }

    public String getCode() {
        return code;
    }

    @Override
    public boolean isAvailable() {
        // Only code and appId are checked on top of the base rules, so act may be empty.
        return super.isAvailable()
                && AppUtils.areAllNotEmpty(code, appId);
    }

    public void setAct(String act) {
        this.act = act;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
