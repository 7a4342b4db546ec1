/*
 * Holds the login setup as an immutable value: the nested Builder collects app name, key, package
 * name, qqAppId, wxAppId and a UiBuilder, and build copies them into a new instance whose fields
 * are final. UiBuilder carries the visual options separately; UiModel reads it and treats an int
 * left at 0 as unset, substituting its own defaults. Setters on both builders return the builder,
 * so calls chain.
 */
package com.login.base.repository;

public class BeeLoginConfigure {
    private final String appName;
    private final String httpKey;
    private final String packageName;
    private final String qqAppId;
    private final UiBuilder uiBuilder;
    private final String wxAppId;

    public static Builder create() {
        return new Builder();
    }

    public String getAppName() {
        return appName;
    }

    public String getHttpKey() {
        return httpKey;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getQqAppId() {
        return qqAppId;
    }

    public UiBuilder getUiBuilder() {
        return uiBuilder;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    /**
     * Private, so instances come only from Builder.build; reassigning a Builder field later does
     * not change configurations already built, though the UiBuilder object is shared by reference,
     * so later changes to it are visible.
     */
    private BeeLoginConfigure(Builder builder) {
        this.wxAppId = builder.wxAppId;
        this.qqAppId = builder.qqAppId;
        this.httpKey = builder.httpKey;
        this.packageName = builder.packageName;
        this.appName = builder.appName;
        this.uiBuilder = builder.uiBuilder;
    }

    public static class Builder {
        private String appName;
        private String httpKey;
        private String packageName;
        private String qqAppId;
        private UiBuilder uiBuilder;
        private String wxAppId;

        /**
         * No validation happens here; any field never set stays null in the result.
         */
        public BeeLoginConfigure build() {
            return new BeeLoginConfigure(this);
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setHttpKey(String str) {
            this.httpKey = str;
            return this;
        }

        public Builder setPackageName(String str) {
            this.packageName = str;
            return this;
        }

        public Builder setQqAppId(String str) {
            this.qqAppId = str;
            return this;
        }

        public Builder setUiBuilder(UiBuilder builder) {
            this.uiBuilder = builder;
            return this;
        }

        public Builder setWxAppId(String str) {
            this.wxAppId = str;
            return this;
        }
    }

    /**
     * Only obtainable through create, since its constructor is private.
     */
    public static class UiBuilder {
        /**
         * The resource and colour fields start at 0, which UiModel reads as not configured and
         * replaces with its own fallback.
         */
        private int appIcon;
        private int loginBackgroundResId;
        private int mainColor;
        private int phoneLoginBtnBgResId;
        private int privacyCheckBoxResId;
        /**
         * Both login options start enabled; disableQQLogin and disableWxLogin do the same as the
         * matching setter called with false.
         */
        private boolean supportQQLogin = true;
        private boolean supportWxLogin = true;

        private UiBuilder() {
        }

        public static UiBuilder create() {
            return new UiBuilder();
        }

        public UiBuilder disableQQLogin() {
            this.supportQQLogin = false;
            return this;
        }

        public UiBuilder disableWxLogin() {
            this.supportWxLogin = false;
            return this;
        }

        public int getAppIcon() {
            return appIcon;
        }

        public int getLoginBackgroundResId() {
            return loginBackgroundResId;
        }

        public int getMainColor() {
            return mainColor;
        }

        public int getPhoneLoginBtnBgResId() {
            return phoneLoginBtnBgResId;
        }

        public int getPrivacyCheckBoxResId() {
            return privacyCheckBoxResId;
        }

        public boolean isSupportQQLogin() {
            return supportQQLogin;
        }

        public boolean isSupportWxLogin() {
            return supportWxLogin;
        }

        public UiBuilder setAppIcon(int drawableId) {
            this.appIcon = drawableId;
            return this;
        }

        public UiBuilder setLoginBackgroundResId(int loginBackgroundResId) {
            this.loginBackgroundResId = loginBackgroundResId;
            return this;
        }

        public UiBuilder setMainColor(int mainColor) {
            this.mainColor = mainColor;
            return this;
        }

        public UiBuilder setPhoneLoginBtnBgResId(int drawableId) {
            this.phoneLoginBtnBgResId = drawableId;
            return this;
        }

        public UiBuilder setPrivacyCheckBoxResId(int privacyCheckBoxResId) {
            this.privacyCheckBoxResId = privacyCheckBoxResId;
            return this;
        }

        public UiBuilder setSupportQQLogin(boolean supportQQLogin) {
            this.supportQQLogin = supportQQLogin;
            return this;
        }

        public UiBuilder setSupportWxLogin(boolean supportWxLogin) {
            this.supportWxLogin = supportWxLogin;
            return this;
        }
    }
}
