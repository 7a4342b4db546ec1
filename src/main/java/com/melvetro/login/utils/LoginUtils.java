package com.melvetro.login.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Input checks of the phone login form.
 */
public class LoginUtils {
    /** Mainland mobile number: 11 digits starting with 13–19. */
    private static final Pattern TEL_PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /** SMS code: 4 to 6 digits. */
    private static final Pattern VERIFY_CODE = Pattern.compile("^\\d{4,6}$");

    public static boolean isTelPhoneNumber(String phoneNumber) {
        return !TextUtils.isEmpty(phoneNumber) && TEL_PHONE.matcher(phoneNumber.trim()).matches();
    }

    public static boolean isVerifyCode(String verifyCode) {
        return !TextUtils.isEmpty(verifyCode) && VERIFY_CODE.matcher(verifyCode.trim()).matches();
    }
}
