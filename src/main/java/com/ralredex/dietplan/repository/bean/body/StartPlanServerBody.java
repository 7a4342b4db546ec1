/*
 * Final serializable request body holding a plan id, a start time and an end time. All three are
 * kept as raw strings, with no parsing or checks. The snake_case field names differ from the
 * camelCase setter parameters.
 */
package com.ralredex.dietplan.repository.bean.body;

import java.io.Serializable;

public final class StartPlanServerBody implements Serializable {
    private String plan_id;
    private String start_time;
    private String end_time;

    public final String getEnd_time() {
        return this.end_time;
    }

    public final String getPlan_id() {
        return this.plan_id;
    }

    public final String getStart_time() {
        return this.start_time;
    }

    public final void setEnd_time(String endTime) {
        this.end_time = endTime;
    }

    public final void setPlan_id(String planId) {
        this.plan_id = planId;
    }

    public final void setStart_time(String startTime) {
        this.start_time = startTime;
    }

}
