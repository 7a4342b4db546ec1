package com.melvetro.login;

import java.io.Serializable;

/**
 * Options of the login page, passed to it in its arguments. loginTarget is
 * Constant.LoginTarget.NORMAL_LOGIN (0, the account is stored) or ONCE_LOGIN (1, the user is
 * fetched but not stored); disableBackIcon hides the page's back arrow.
 */
public class BeeLoginParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private final int loginTarget;
    private final boolean disableBackIcon;

    private BeeLoginParam(Builder builder) {
        this.loginTarget = builder.loginTarget;
        this.disableBackIcon = builder.disableBackIcon;
    }

    public static Builder create() {
        return new Builder();
    }

    /**
     * A builder holding the values of the given param, or the defaults when it is null.
     */
    public static Builder cloneParam(BeeLoginParam param) {
        Builder builder = new Builder();
        if (param != null) {
            builder.loginTarget = param.loginTarget;
            builder.disableBackIcon = param.disableBackIcon;
        }
        return builder;
    }

    public int getLoginTarget() {
        return loginTarget;
    }

    public boolean isDisableBackIcon() {
        return disableBackIcon;
    }

    public static class Builder {
        private int loginTarget = 0;
        private boolean disableBackIcon = false;

        public Builder setLoginTarget(int loginTarget) {
            this.loginTarget = loginTarget;
            return this;
        }

        public Builder setDisableBackIcon(boolean disableBackIcon) {
            this.disableBackIcon = disableBackIcon;
            return this;
        }

        public BeeLoginParam buildParam() {
            return new BeeLoginParam(this);
        }
    }
}
