package com.login.base.repository;

import android.text.TextUtils;

/**
 * Ways to log in. PHOHE_VERIFY_CODE is the "request an SMS code" step of phone login, not a login
 * of its own. loginTypeName() is the name stored with the account (UserInfo.loginTypeName) and
 * handed to the auth clients as "act"; of() maps it back.
 */
public enum LoginType {
    PHOHE("phone"),
    PHOHE_VERIFY_CODE("phone_verify_code"),
    WX("wx"),
    QQ("qq");

    private final String loginTypeName;

    LoginType(String loginTypeName) {
        this.loginTypeName = loginTypeName;
    }

    public String loginTypeName() {
        return loginTypeName;
    }

    /**
     * The type whose name equals the given one, or null for an empty or unknown name.
     */
    public static LoginType of(String loginTypeName) {
        if (TextUtils.isEmpty(loginTypeName)) {
            return null;
        }
        for (LoginType type : values()) {
            if (type.loginTypeName.equals(loginTypeName)) {
                return type;
            }
        }
        return null;
    }
}
