/*
 * Callback with no arguments, fired through onCall.
 */
package com.ralredex.dietplan.utils.listener;

/**
 * Description: 无参数的回调
 *
 */
public interface OnNoParamsListener {

    void onCall();

}
