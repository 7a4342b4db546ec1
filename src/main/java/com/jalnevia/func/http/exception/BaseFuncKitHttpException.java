/*
 * Base IOException for this HTTP layer that carries a numeric error code beside its message and
 * can return both as a Pair.
 */
package com.jalnevia.func.http.exception;

import android.util.Pair;

import java.io.IOException;

public abstract class BaseFuncKitHttpException extends IOException {
    public final static String DEFAULT_NETWORK_ERROR_MESSAGE = "数据返回异常，请稍后再试";
    /**
     * Stays 0 when the no-argument constructor is used.
     */
    private long code;
    public BaseFuncKitHttpException() {
        super();
    }

    public BaseFuncKitHttpException(long code, String message) {
        super(message);
        this.code = code;
    }

    public Pair<Long, String> toErrorCodePair() {
        Pair data = new Pair<>(code, this.getMessage());
        return data;
    }
}
