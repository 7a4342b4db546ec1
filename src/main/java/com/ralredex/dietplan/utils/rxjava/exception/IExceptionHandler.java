package com.ralredex.dietplan.utils.rxjava.exception;

/**
 * Turns any Throwable into one RxException type for uniform handling.
 */
public interface IExceptionHandler {
    /**
     * 异常事件处理
     *
     *
     * @param e 产生的异常
     * @return 异常消息
     */
    RxException handleException(final Throwable e);
}
