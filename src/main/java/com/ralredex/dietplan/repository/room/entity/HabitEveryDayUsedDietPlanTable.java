package com.ralredex.dietplan.repository.room.entity;

import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import app.textutil.StringHelper;

import java.io.Serializable;

/**
 * <p>每日习惯被打卡次数计数表.</p>
 */
@Entity(tableName = "table_dp_habit_every_day_used")
public class HabitEveryDayUsedDietPlanTable implements Serializable {

    /**
     * 自增长
     */
    @PrimaryKey(autoGenerate = true)
    private long id;

    private String day;

    /**
     * 习惯ID
     */
    private long habitId;

    private long time;

    private String dayTime;

    private int type;

    @Ignore
    @Nullable
    private String desc;

    /**
     * Instantiates a new Every day habit used diet plan table.
     */
    public HabitEveryDayUsedDietPlanTable() {
    }


    /**
     * Gets id.
     *
     * @return the id
     */
    public long getId() {
        return id;
    }

    /**
     * Sets id.
     *
     * @param id the id
     */
    public void setId(long id) {
        this.id = id;
    }


    /**
     * Gets time.
     *
     * @return the time
     */
    public long getTime() {
        return time;
    }

    /**
     * Sets time.
     *
     * @param time the time
     */
    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Gets habit id.
     *
     * @return the habit id
     */
    public long getHabitId() {
        return habitId;
    }

    /**
     * Sets habit id.
     *
     * @param habitId the habit id
     */
    public void setHabitId(long habitId) {
        this.habitId = habitId;
    }

    /**
     * Gets day time.
     *
     * @return the day time
     */
    public String getDayTime() {
        return dayTime;
    }

    /**
     * Sets day time.
     *
     * @param dayTime the day time
     */
    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }

    /**
     * Gets day.
     *
     * @return the day
     */
    public String getDay() {
        return day;
    }

    /**
     * Sets day.
     *
     * @param day the day
     */
    public void setDay(String day) {
        this.day = day;
    }

    /**
     * Gets habit name.
     *
     * @return the habit name
     */
    public String getHabitName() {
        return habitName;
    }

    /**
     * Sets habit name.
     *
     * @param habitName the habit name
     */
    public void setHabitName(String habitName) {
        this.habitName = habitName;
    }

    /**
     * Gets type.
     *
     * @return the type
     */
    public int getType() {
        return type;
    }

    /**
     * Sets type.
     *
     * @param type the type
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Gets desc.
     *
     * @return the desc
     */
    public String getDesc() {
        // desc is @Ignore here, so it is never stored and is null on every row read from the
        // database.
        return desc;
    }

    /**
     * Sets desc.
     *
     * @param desc the desc
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * habitName is a stored column even though it is declared after the methods; only desc is
     * excluded.
     */
    private String habitName;

    /**
     * Override to string.
     *
     * @return the string
     */
    @Override
    public String toString() {
        // id, habitName and desc are not included in this output.
        StringBuilder sb = StringHelper.newBuilderString("EveryDayHabitUsedDietPlanTable{day='");
        StringHelper.appendSegments(sb, day, '\'', ", habitId=");
        sb.append(habitId);
        sb.append(", time=");
        sb.append(time);
        sb.append(", dayTime='");
        StringHelper.appendSegments(sb, dayTime, '\'', ", type=");
        return StringHelper.appendAndBuild(sb, type, '}');
    }
}
