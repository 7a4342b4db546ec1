/*
 * Mutable holder for two extra settings: an interval defaulting to 500 and a retry count
 * defaulting to 0. Both are read and written through plain accessors with no range checks.
 */
package com.ralredex.dietplan.component.image.param;

import com.lanlelin.core.repository.INoProguard;

/**
 * Provider Extra Options.
 */
@SuppressWarnings("unused")
public class ExtraBuilder implements INoProguard {
    private long interval = 500L;
    private int retryCount = 0;

    public long getInterval() {
        return interval;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    @Override
    public String toString() {
        return "ExtraBuilder{" +
                "interval=" + interval +
                ", retryCount=" + retryCount +
                '}';
    }

    /**
     * Always returns true, whatever the field values are.
     */
    @Override
    public boolean isAvailable() {
        return true;
    }
}
