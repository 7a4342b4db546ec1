package com.login.base.repository.bean;

import com.login.base.repository.Constant;

/**
 * Why a login chain stopped: a code (Constant.Code or the server's own) and a message for the
 * user. Without a message, a text for the known codes is used.
 */
public class LoginError {
    private final int code;
    private final String message;

    public LoginError(int code) {
        this(code, null);
    }

    public LoginError(String message) {
        this(Constant.Code.COMMON_ERROR_CODE, message);
    }

    public LoginError(int code, String message) {
        this.code = code;
        this.message = message != null ? message : defaultMessage(code);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    private static String defaultMessage(int code) {
        switch (code) {
            case Constant.Code.AUTH_CANCEL:
                return "取消授权";
            case Constant.Code.AUTH_FAILED:
                return "授权失败";
            case Constant.Code.AUTH_WX_UNINSTALL:
                return "未安装微信";
            case Constant.Code.NO_NETWORK:
                return "网络不可用";
            case Constant.Code.INPUT_INVALID:
                return "输入有误";
            case Constant.Code.SERVICE_VERIFY_CODE_FETCH_FAILED:
                return "获取验证码失败";
            case Constant.Code.LOGIN_FAILED:
            default:
                return "登录失败";
        }
    }

    @Override
    public String toString() {
        return "LoginError{code=" + code + ", message='" + message + "'}";
    }
}
