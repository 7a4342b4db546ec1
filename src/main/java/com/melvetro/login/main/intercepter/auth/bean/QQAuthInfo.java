/*
 * Holds the act, openId, accessToken and appId of a QQ authorization as a base login bean. The
 * values are set through the constructor or the setters.
 */
package com.melvetro.login.main.intercepter.auth.bean;

import app.common.util.AppUtils;

import com.login.base.repository.bean.BaseLoginBean;

public class QQAuthInfo extends BaseLoginBean {
    private String act;
    private String appId;
    private String accessToken;
    private String openId;

    /**
     * The argument order is act, openId, accessToken, appId, which differs from the field order,
     * so callers must match this order.
     */
    public QQAuthInfo(String act, String openId, String accessToken, String appId) {
        this.act = act;
        this.openId = openId;
        this.accessToken = accessToken;
        this.appId = appId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getAct() {
        return act;
    }

    public String getAppId() {
        return appId;
    }

    public String getOpenId() {
        return openId;
    }

    @Override
    public boolean isAvailable() {
        // act is not checked. A bean with an empty act still passes if the base check passes and
        // openId, appId and accessToken are all non-empty.
        return super.isAvailable()
                && AppUtils.areAllNotEmpty(openId, appId, accessToken);
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
