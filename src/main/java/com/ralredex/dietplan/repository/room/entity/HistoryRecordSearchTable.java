package com.ralredex.dietplan.repository.room.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * <p>搜索历史表.</p>
 * One row per searched word (name), with the time it was last searched and the kind of search
 * (type).
 */
@Entity(tableName = "table_dp_history_record_search")
public class HistoryRecordSearchTable implements Serializable {

    @PrimaryKey
    @NonNull
    private String name = "";

    private long time;

    private int type;

    @NonNull
    public String getName() {
        return name;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
