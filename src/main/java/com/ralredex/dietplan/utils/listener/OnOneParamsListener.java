/*
 * Callback that hands one value of type T to onCall.
 */
package com.ralredex.dietplan.utils.listener;

/**
 * Description: 一个参数的回调
 *
 */
public interface OnOneParamsListener<T> {

    void onCall(T t);

}
