/*
 * Holds a type code and two hour-of-day values, start and end, from which fastingMillis derives a
 * span in milliseconds.
 */
package com.ralredex.dietplan.repository.room.entity;

import java.io.Serializable;

public final class DietPlanWeekRecordBean implements Serializable {

    private int type;
    private float start;
    private float end;


    public DietPlanWeekRecordBean() {
    }


    public DietPlanWeekRecordBean(int type, float start, float end) {
        this.type = type;
        this.start = start;
        this.end = end;
    }

    /**
     * Counts hours forward from end to start, wrapping past midnight. Start 20 and end 12 gives 8
     * h, or 28,800,000 ms. Start 8 and end 20 wraps start to 32 and gives 12 h. Equal values give
     * 0.
     */
    public final long fastingMillis() {
        // 一天24小时跨点计算
        float tStart = this.start < this.end ? 24 + this.start : this.start;
        return (long) ((tStart - this.end) * 3600000F);
    }


    public final int getType() {
        return type;
    }


    public final void setType(int type) {
        this.type = type;
    }


    public final float getStart() {
        return start;
    }

    public final void setStart(float start) {
        this.start = start;
    }

    public final float getEnd() {
        return end;
    }

    public final void setEnd(float end) {
        this.end = end;
    }
}
