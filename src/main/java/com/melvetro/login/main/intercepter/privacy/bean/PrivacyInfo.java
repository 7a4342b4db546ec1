/*
 * Chainable bean holding the user's agreement tick, the phone auth data to forward and the login
 * type; each setter returns this, so calls can follow create() in one expression.
 */
package com.melvetro.login.main.intercepter.privacy.bean;

import com.melvetro.login.main.intercepter.auth.bean.PhoneAuthInfo;
import com.login.base.repository.LoginType;
import com.login.base.repository.bean.BaseLoginBean;

/**
 * @描述: 隐私协议信息包装类
 **/
public class PrivacyInfo extends BaseLoginBean {

    /**
     * This is the only field handed onward when the agreement is ticked; it stays null if never
     * set.
     */
    private PhoneAuthInfo phoneAuthInfo;
    private boolean checked;
    private LoginType loginType;

    public static PrivacyInfo create() {
        return new PrivacyInfo();
    }

    public PrivacyInfo setPhoneAuthInfo(PhoneAuthInfo phoneAuthInfo) {
        this.phoneAuthInfo = phoneAuthInfo;
        return this;
    }

    public PrivacyInfo setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

    public PrivacyInfo setLoginType(LoginType loginType) {
        this.loginType = loginType;
        return this;
    }

    public PhoneAuthInfo getPhoneAuthInfo() {
        return phoneAuthInfo;
    }

    public boolean isChecked() {
        return checked;
    }

    public LoginType getLoginType() {
        return loginType;
    }

    @Override
    public boolean isAvailable() {
        // Adds a non-null loginType to the parent's availability rule, so a PrivacyInfo built
        // without setLoginType reports unavailable.
        return super.isAvailable() && loginType != null;
    }
}
