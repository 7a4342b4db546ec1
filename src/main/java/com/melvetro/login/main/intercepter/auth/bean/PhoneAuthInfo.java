package com.melvetro.login.main.intercepter.auth.bean;

import com.melvetro.login.utils.LoginUtils;
import com.login.base.repository.bean.BaseLoginBean;

/**
 * Phone number and SMS code typed on the login page. Both the code request and the phone login
 * step check it, so it is available as soon as the phone number is valid; the code is checked by
 * the page (login button) and by the server.
 */
public class PhoneAuthInfo extends BaseLoginBean {
    private String phoneNumber;
    private String verifyCode;

    public PhoneAuthInfo(String phoneNumber, String verifyCode) {
        this.phoneNumber = phoneNumber;
        this.verifyCode = verifyCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    @Override
    public boolean isAvailable() {
        return super.isAvailable() && LoginUtils.isTelPhoneNumber(phoneNumber);
    }

    @Override
    public String toString() {
        return "PhoneAuthInfo{phoneNumber='" + phoneNumber + "', verifyCode='" + verifyCode + "'}";
    }
}
