package com.ralredex.dietplan.repository.bean.time;

import java.io.Serializable;

/**
 * One segment of a week plan's timeline: a run of fasting or eating hours. AppUtils.buildFastingSchedule
 * lays the segments end to end from midnight of the plan's first day, merging neighbours of the same
 * kind, so readers walk them in order and add up hour × 3,600,000 ms. Stored as JSON inside the
 * plan record (weekTimeList column) and the cached plan in use.
 */
public class WeekPlanUsingTimeBean implements Serializable {

    /**
     * true for a fasting segment, false for an eating one.
     */
    private boolean isFasting;

    /**
     * Length of the segment in hours; may be fractional (16.5 = 16 h 30 min).
     */
    private float hour;

    public WeekPlanUsingTimeBean() {
    }

    public WeekPlanUsingTimeBean(boolean isFasting, float hour) {
        this.isFasting = isFasting;
        this.hour = hour;
    }

    public boolean isFasting() {
        return isFasting;
    }

    public float getHour() {
        return hour;
    }

    public void setHour(float hour) {
        this.hour = hour;
    }

    @Override
    public String toString() {
        return "WeekPlanUsingTimeBean{isFasting=" + isFasting + ", hour=" + hour + '}';
    }
}
