package com.ralredex.dietplan.repository.room.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import app.textutil.StringHelper;

import java.io.Serializable;

/**
 * <p>习惯打卡表.</p>
 */
@Entity(tableName = "table_dp_habit_used")
public class HabitUsedDietPlanTable implements Serializable {

    /**
     * The Used id.
     * 自增长
     */
    @PrimaryKey(autoGenerate = true)
    private long usedId;

    /**
     * The Time used.
     */
    private String timeUsed;

    /**
     * The Time used long.
     */
    private long timeUsedLong;

    /**
     * The Habit id.
     * 习惯ID
     */
    private long habitId;

    /**
     * The Habit name.
     * 习惯名称
     */
    private String habitName;

    /**
     * The Habit res.
     * 图标资源
     */
    private int habitRes;

    /**
     * The Habit res type.
     * 图标资源类型
     */
    private int habitResType;

    /**
     * The Type.
     */
    private int type;

    /**
     * The Sort.
     */
    private int sort = 0;

    /**
     * The Desc.
     */
    @Nullable
    private String desc;

    /**
     * The Priority.
     * 优先级
     */
    private long priority;

    /**
     * The Continue day.
     */
    private int continueDay;

    /**
     * The Finished.
     * 完成
     */
    @Ignore
    private boolean finished;

    /**
     * The Sign days.
     */
    @Ignore
    private int signDays;

    /**
     * Instantiates a new Habit used diet plan table.
     */
    public HabitUsedDietPlanTable() {
    }

    /**
     * Instantiates a new Habit used diet plan table.
     *
     * @param timeUsed     the time used
     * @param timeUsedLong the time used long
     * @param habitId      the habit id
     * @param habitName    the habit name
     * @param habitRes     the habit res
     * @param habitResType the habit res type
     * @param type         the type
     * @param priority     the priority
     * @param sort         the sort
     */
    @Ignore
    public HabitUsedDietPlanTable(@NonNull String timeUsed, long timeUsedLong, long habitId, String habitName, int habitRes, int habitResType, int type, long priority, int sort) {
        // Room skips this constructor and uses the no-arg one with setters. usedId stays 0 so an
        // insert gets a generated id, and desc, continueDay, finished and signDays keep their
        // defaults. habitRes, habitResType and type are adjacent ints, so swapped arguments among
        // them compile silently.
        this.timeUsed = timeUsed;
        this.timeUsedLong = timeUsedLong;
        this.habitId = habitId;
        this.habitName = habitName;
        this.habitRes = habitRes;
        this.habitResType = habitResType;
        this.type = type;
        this.priority = priority;
        this.sort = sort;
    }

    /**
     * Gets used id.
     * <p>获取 自增长主键.</p>
     *
     * @return the used id
     */
    public long getUsedId() {
        return usedId;
    }

    /**
     * Sets used id.
     * <p>设置 自增长主键.</p>
     *
     * @param usedId the used id
     */
    public void setUsedId(long usedId) {
        this.usedId = usedId;
    }

    /**
     * Gets time used.
     *
     * @return the time used
     */
    public String getTimeUsed() {
        return timeUsed;
    }

    /**
     * Sets time used.
     *
     * @param timeUsed the time used
     */
    public void setTimeUsed(String timeUsed) {
        // Nothing in this class keeps timeUsed and timeUsedLong consistent; set them together.
        this.timeUsed = timeUsed;
    }

    /**
     * Gets time used long.
     *
     * @return the time used long
     */
    public long getTimeUsedLong() {
        return timeUsedLong;
    }

    /**
     * Sets time used long.
     *
     * @param timeUsedLong the time used long
     */
    public void setTimeUsedLong(long timeUsedLong) {
        this.timeUsedLong = timeUsedLong;
    }

    /**
     * Gets habit id.
     * <p>获取 习惯ID.</p>
     *
     * @return the habit id
     */
    public long getHabitId() {
        return habitId;
    }

    /**
     * Sets habit id.
     * <p>设置 习惯ID.</p>
     *
     * @param habitId the habit id
     */
    public void setHabitId(long habitId) {
        this.habitId = habitId;
    }

    /**
     * Gets habit name.
     * <p>获取 习惯名称.</p>
     *
     * @return the habit name
     */
    public String getHabitName() {
        return habitName;
    }

    /**
     * Sets habit name.
     * <p>设置 习惯名称.</p>
     *
     * @param habitName the habit name
     */
    public void setHabitName(String habitName) {
        this.habitName = habitName;
    }

    /**
     * Gets habit res.
     * <p>获取 图标资源.</p>
     *
     * @return the habit res
     */
    public int getHabitRes() {
        return habitRes;
    }

    /**
     * Sets habit res.
     * <p>设置 图标资源.</p>
     *
     * @param habitRes the habit res
     */
    public void setHabitRes(int habitRes) {
        this.habitRes = habitRes;
    }

    /**
     * Gets habit res type.
     * <p>获取 图标资源类型.</p>
     *
     * @return the habit res type
     */
    public int getHabitResType() {
        return habitResType;
    }

    /**
     * Sets habit res type.
     * <p> 设置 图标资源类型.</p>
     *
     * @param habitResType the habit res type
     */
    public void setHabitResType(int habitResType) {
        this.habitResType = habitResType;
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
     * Gets sort.
     *
     * @return the sort
     */
    public int getSort() {
        // sort is a stored column that defaults to 0, so rows never given a sort all share 0.
        return sort;
    }

    /**
     * Sets sort.
     *
     * @param sort the sort
     */
    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Gets desc.
     * <p>获取 描述.</p>
     *
     * @return the desc
     */
    @Nullable
    public String getDesc() {
        // Unlike the daily count table, desc here is a stored, nullable column.
        return desc;
    }

    /**
     * Sets desc.
     * <p> 设置 描述.</p>
     *
     * @param desc the desc
     */
    public void setDesc(@Nullable String desc) {
        this.desc = desc;
    }

    /**
     * Gets priority.
     * <p>获取 优先级.</p>
     *
     * @return the priority
     */
    public long getPriority() {
        return priority;
    }

    /**
     * Sets priority.
     * <p> 优先级.</p>
     *
     * @param priority the priority
     */
    public void setPriority(long priority) {
        this.priority = priority;
    }

    /**
     * Gets continue day.
     *
     * @return the continue day
     */
    public int getContinueDay() {
        return continueDay;
    }

    /**
     * Sets continue day.
     *
     * @param continueDay the continue day
     */
    public void setContinueDay(int continueDay) {
        this.continueDay = continueDay;
    }

    /**
     * Is finished boolean.
     * <p>是否完成.</p>
     *
     * @return the boolean
     */
    public boolean isFinished() {
        // finished is @Ignore, so it is not stored and is false on every loaded row.
        return finished;
    }

    /**
     * Sets finished.
     * <p>是否完成.</p>
     *
     * @param finished the finished
     */
    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    /**
     * Gets sign days.
     *
     * @return the sign days
     */
    public int getSignDays() {
        // signDays is @Ignore, so it is 0 on every loaded row. continueDay, by contrast, is a
        // stored column.
        return signDays;
    }

    /**
     * Sets sign days.
     *
     * @param signDays the sign days
     */
    public void setSignDays(int signDays) {
        this.signDays = signDays;
    }

    /**
     * Override to string.
     *
     * @return the string
     */
    @Override
    public String toString() {
        // The output ends at type. usedId, sort, desc, priority, continueDay, finished and
        // signDays are not shown.
        StringBuilder sb = StringHelper.newBuilderString("HabitUsedDietPlanTable{timeUsed='");
        StringHelper.appendSegments(sb, timeUsed, '\'', ", timeUsedLong=");
        sb.append(timeUsedLong);
        sb.append(", habitId=");
        sb.append(habitId);
        sb.append(", habitName='");
        StringHelper.appendSegments(sb, habitName, '\'', ", habitRes=");
        return StringHelper.appendAndBuild(sb.append(habitRes).append(", habitResType=").append(habitResType).append(", type="), type, '}');
    }


}
