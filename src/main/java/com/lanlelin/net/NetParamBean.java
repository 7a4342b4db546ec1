package com.lanlelin.net;

import android.text.TextUtils;

import com.lanlelin.core.repository.INoProguard;

/**
 * One extra parameter that NetConfig keeps per project and BaseSigningInterceptor adds to each
 * request, as a header (String values only) or as a field of the signed JSON body.
 */
public class NetParamBean implements INoProguard {
    private final String key;
    private final Object value;

    public NetParamBean(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    /**
     * A parameter without a name or without a value is skipped by the interceptor.
     */
    @Override
    public boolean isAvailable() {
        return !TextUtils.isEmpty(key) && value != null;
    }

    @Override
    public String toString() {
        return "NetParamBean{" + key + "=" + value + '}';
    }
}
