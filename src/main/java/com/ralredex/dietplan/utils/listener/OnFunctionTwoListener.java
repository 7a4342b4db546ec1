/*
 * Callback pair: onSuccess receives a typed result, onError an integer code and a message.
 */
package com.ralredex.dietplan.utils.listener;

/**
 * Description: 成功与失败的回调
 *
 */
public interface OnFunctionTwoListener<T> {

    void onSuccess(T type);

    void onError(int code,String msg);
}
