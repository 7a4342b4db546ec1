/*
 * Holds the settings RecipeSDK.init reads: an http key, an optional host, a log flag and a
 * statistics callback. They are filled through the nested Builder and copied over by the
 * constructor. Only the http key is required: isValid is false when it is null or empty, and init
 * then ignores the whole config.
 */
package com.jalnevia.func;

import android.text.TextUtils;

import com.jalnevia.func.api.IStaticsCallback;

public class RecipeSDKConfig {

    private String httpKey;
    private boolean logEnable;
    private String host;
    private IStaticsCallback staticsCallback;

    /**
     * Copies the builder's fields once, so later builder changes do not affect a config already
     * built.
     */
    public RecipeSDKConfig(Builder builder) {
        this.httpKey = builder.httpKey;
        this.logEnable = builder.logEnable;
        this.host = builder.host;
        this.staticsCallback = builder.staticsCallback;
    }

    public String getHost() {
        return host;
    }

    public String getHttpKey() {
        return httpKey;
    }

    public IStaticsCallback getStaticsCallback() {
        return staticsCallback;
    }

    public boolean isLogEnable() {
        return logEnable;
    }

    /**
     * Host and callback may stay null. An empty host makes init fall back to the default base url.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(httpKey);
    }

    /**
     * Each setter returns the same builder so that calls can be chained before build.
     */
    public static class Builder {

        private String httpKey;
        private boolean logEnable;
        private String host;
        private IStaticsCallback staticsCallback;

        public RecipeSDKConfig build() {
            return new RecipeSDKConfig(this);
        }

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public Builder setHttpKey(String key) {
            this.httpKey = key;
            return this;
        }

        public Builder setLogEnable(boolean enable) {
            this.logEnable = enable;
            return this;
        }

        public Builder setStaticsCallback(IStaticsCallback callback) {
            this.staticsCallback = callback;
            return this;
        }
    }
}
