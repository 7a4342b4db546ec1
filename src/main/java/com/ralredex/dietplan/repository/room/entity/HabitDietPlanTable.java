package com.ralredex.dietplan.repository.room.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import app.textutil.StringHelper;

import java.io.Serializable;

/**
 * <p>习惯表习惯名称类别.</p>
 */
@Entity(tableName = "table_dp_habit")
public class HabitDietPlanTable implements Serializable {
    /**
     * 习惯ID
     */
    @PrimaryKey
    @NonNull
    private long habitId;

    /**
     * 时间
     */
    private long time;

    /**
     * 习惯名称
     */
    private String habitName;

    /**
     * 图标资源
     */
    private int habitRes;

    /**
     * 图标资源类型
     */
    private int habitResType;

    private String day;

    private String dayTime;

    /**
     * 是否可以删除
     */
    private int canDelete;


    private int type;

    /**
     * 优先级
     */
    private long priority;

    /**
     * The Desc.
     */
    @Nullable
    private String desc;

    /**
     * The Tag.
     */
    @Nullable
    private String tag;

    /**
     * The Count.
     */
    @Ignore
    private int count;

    /**
     * The Used.
     */
    @Ignore
    private boolean used;

    /**
     * Instantiates a new Habit diet plan table.
     */
    public HabitDietPlanTable() {
    }

    /**
     * Instantiates a new Habit diet plan table.
     *
     * @param habitId      习惯ID
     * @param time         the time
     * @param habitName    习惯名称
     * @param habitRes     图标资源
     * @param habitResType 图标资源类型
     * @param day          the day
     * @param dayTime      the day time
     * @param type         the type
     * @param canDelete    是否可以删除
     * @param priority     优先级
     */
    @Ignore
    public HabitDietPlanTable(long habitId, long time, String habitName, int habitRes, int habitResType, String day, String dayTime, int type, int canDelete, long priority) {
        // Room skips this constructor (@Ignore) and builds rows with the no-arg constructor and
        // setters. The parameters put type before canDelete, unlike the field order; both are int,
        // so swapped arguments compile silently. desc, tag, count and used keep their defaults.
        this.habitId = habitId;
        this.time = time;
        this.habitName = habitName;
        this.habitRes = habitRes;
        this.habitResType = habitResType;
        this.day = day;
        this.dayTime = dayTime;
        this.canDelete = canDelete;
        this.type = type;
        this.priority = priority;
    }


    /**
     * Gets habit id.
     * 获取 habitId.
     *
     * @return the habit id
     */
    public long getHabitId() {
        return habitId;
    }

    /**
     * Sets habit id.
     * 设置 habitId.
     *
     * @param habitId habit id
     */
    public void setHabitId(long habitId) {
        this.habitId = habitId;
    }

    /**
     * Gets time.
     * 获取 time.
     *
     * @return the time
     */
    public long getTime() {
        return time;
    }

    /**
     * Sets time.
     * 设置 time.
     *
     * @param time the time
     */
    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Gets habit name.
     * 获取 习惯名称.
     *
     * @return the habit name
     */
    public String getHabitName() {
        return habitName;
    }

    /**
     * Sets habit name.
     * 设置 习惯名称.
     *
     * @param habitName the habit name
     */
    public void setHabitName(String habitName) {
        this.habitName = habitName;
    }

    /**
     * Gets habit res.
     * 获取 图标资源.
     *
     * @return the habit res
     */
    public int getHabitRes() {
        return habitRes;
    }

    /**
     * Sets habit res.
     * 设置 图标资源.
     *
     * @param habitRes the habit res
     */
    public void setHabitRes(int habitRes) {
        this.habitRes = habitRes;
    }

    /**
     * Gets habit res type.
     * 获取 图标资源类型.
     *
     * @return the habit res type
     */
    public int getHabitResType() {
        return habitResType;
    }

    /**
     * Sets habit res type.
     * 设置 图标资源类型.
     *
     * @param habitResType the habit res type
     */
    public void setHabitResType(int habitResType) {
        this.habitResType = habitResType;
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
     * Gets can delete.
     * 获取 是否可以删除.
     *
     * @return the can delete
     */
    public int getCanDelete() {
        return canDelete;
    }

    /**
     * Sets can delete.
     * 设置 是否可以删除.
     *
     * @param canDelete the can delete
     */
    public void setCanDelete(int canDelete) {
        this.canDelete = canDelete;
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
     * Gets priority.
     * 优先级.
     *
     * @return the priority
     */
    public long getPriority() {
        return priority;
    }

    /**
     * Sets priority.
     * 优先级.
     *
     * @param priority the priority
     */
    public void setPriority(long priority) {
        this.priority = priority;
    }

    /**
     * Gets desc.
     * 描述.
     *
     * @return the desc
     */
    @Nullable
    public String getDesc() {
        // desc and tag are stored, nullable columns; readers must handle null.
        return desc;
    }

    /**
     * Sets desc.
     * 描述.
     *
     * @param desc the desc
     */
    public void setDesc(@Nullable String desc) {
        this.desc = desc;
    }

    /**
     * Gets tag.
     *
     * @return the tag
     */
    @Nullable
    public String getTag() {
        return tag;
    }

    /**
     * Sets tag.
     *
     * @param tag the tag
     */
    public void setTag(@Nullable String tag) {
        this.tag = tag;
    }

    /**
     * Gets count.
     *
     * @return the count
     */
    public int getCount() {
        // count is @Ignore. Room never stores it, so every row read back starts at 0 until the
        // caller fills it in.
        return count;
    }

    /**
     * Sets count.
     *
     * @param count the count
     */
    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Is used boolean.
     * <p>是否已经被使用.</p>
     *
     * @return the boolean
     */
    public boolean isUsed() {
        // used is @Ignore as well, so it is false on every row loaded from the database.
        return used;
    }

    /**
     * Sets used.
     * <p>是否已经被使用.</p>
     *
     * @param used used
     */
    public void setUsed(boolean used) {
        this.used = used;
    }

    /**
     * To string string.
     *
     * @return the string
     */
    @Override
    public String toString() {
        // Covers the stored fields up to canDelete. priority, desc, tag, count and used do not
        // appear.
        StringBuilder sb = StringHelper.newBuilderString("HabitDietPlanTable{habitId=");
        sb.append(habitId);
        sb.append(", time=");
        sb.append(time);
        sb.append(", habitName='");
        StringHelper.appendSegments(sb, habitName, '\'', ", habitRes=");
        sb.append(habitRes);
        sb.append(", habitResType=");
        sb.append(habitResType);
        sb.append(", day='");
        StringHelper.appendSegments(sb, day, '\'', ", dayTime='");
        StringHelper.appendSegments(sb, dayTime, '\'', ", type=");
        return StringHelper.appendAndBuild(sb.append(type).append(", canDelete="), canDelete, '}');
    }


}
