package com.ralredex.dietplan.repository.room.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * <p>提醒时间表.</p>
 * One reminder: its id, kind (type), when it fires (timeMillis) and the notification's title and
 * content.
 */
@Entity(tableName = "table_dp_notify_time")
public class NotifyTimeDietPlanTable implements Serializable {

    @PrimaryKey
    @NonNull
    private String id = "";

    private int type;

    private long timeMillis;

    private String title;

    private String content;

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
