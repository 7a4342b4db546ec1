/*
 * Callback fired when a progress indicator's loading is cancelled.
 */
package com.ralredex.dietplan.utils.rxjava.subsciber.impl;

public interface OnProgressCancelListener {
    /**
     * 取消加载
     */
    void onCancelProgress();
}
