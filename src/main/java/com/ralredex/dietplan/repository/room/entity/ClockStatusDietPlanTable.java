package com.ralredex.dietplan.repository.room.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * <p>打卡状态表.</p>
 * One row per clock-in group (groupId), holding its status and type.
 */
@Entity(tableName = "table_dp_clock_in_status")
public class ClockStatusDietPlanTable implements Serializable {

    @PrimaryKey
    @NonNull
    private String groupId = "";

    private int status;

    private int type;

    @NonNull
    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(@NonNull String groupId) {
        this.groupId = groupId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
