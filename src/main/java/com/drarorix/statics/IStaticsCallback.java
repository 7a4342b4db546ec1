package com.drarorix.statics;

/**
 * The statistics code reads the first launch time through this callback.
 */
public interface IStaticsCallback {

    /**
     * 获取第一次启动 app 的时间
     */
    long getFirstLaunchTime();
}
