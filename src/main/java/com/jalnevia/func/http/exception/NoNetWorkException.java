/*
 * Error with a fixed code of 1001 and a fixed no-connection message.
 */
package com.jalnevia.func.http.exception;

public class NoNetWorkException extends BaseFuncKitHttpException {
    public NoNetWorkException() {
        super(1001, "没有网络连接，请稍后再试");
    }
}
