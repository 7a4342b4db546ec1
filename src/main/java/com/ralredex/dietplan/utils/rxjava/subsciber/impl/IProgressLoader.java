/*
 * Contract for a progress indicator: show it, hide it, query it, change its message, and control
 * whether and how it can be cancelled.
 */
package com.ralredex.dietplan.utils.rxjava.subsciber.impl;

public interface IProgressLoader {
    /**
     * 显示进度
     */
    void showLoading();

    /**
     * 隐藏进度
     */
    void dismissLoading();

    /**
     * 进度显示中
     */
    boolean isLoading();

    void updateMessage(String msg);

    void setCancelable(boolean cancelable);

    void setOnProgressCancelListener(OnProgressCancelListener listener);
}
