/*
 * Room entity that stores one weight record per row in table_dp_record_weight: the measured
 * weight, its day and time strings, a timestamp, a sync flag, a moving average and the change from
 * the previous record. Records can be built empty and filled through the setters, or built with
 * the eight-argument constructor. The masked constructor swaps selected arguments for defaults and
 * then delegates to the eight-argument one.
 */
package com.ralredex.dietplan.repository.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Description: 体重记录数据库
 *
 */
@Entity(tableName = "table_dp_record_weight")
public class WeightRecordDietPlanTable implements Serializable {

    /**
     * With autoGenerate, inserting a row whose weightId is 0 lets the database assign the next id.
     */
    @PrimaryKey(autoGenerate = true)
    private int weightId;                   // weightId (PK, auto increment)
    private float weight;                   // weight
    private String day;                     // 日期
    private String time;                     // 时间
    private long dataTime;                     // 时间戳
    private String data_day;                   // 日期
    private String day_of_time;
    /**
     * Boxed Boolean and Float fields map to nullable columns, so a record can be stored without a
     * sync state, average or difference.
     */
    private Boolean synData;
    //平均值
    private Float moveAgv;
    //跟上次记录的差值
    private Float diffWeight;

    public long getDataTime() {
        return dataTime;
    }

    public String getData_day() {
        return data_day;
    }

    public String getDay() {
        return day;
    }

    public String getDay_of_time() {
        return day_of_time;
    }

    public Float getDiffWeight() {
        return diffWeight;
    }

    public Float getMoveAgv() {
        return moveAgv;
    }

    public Boolean getSynData() {
        return synData;
    }

    public String getTime() {
        return time;
    }

    public float getWeight() {
        return weight;
    }

    public int getWeightId() {
        return weightId;
    }

    public void setDataTime(long dataTime) {
        this.dataTime = dataTime;
    }

    public void setData_day(String data_day) {
        this.data_day = data_day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDay_of_time(String day_of_time) {
        this.day_of_time = day_of_time;
    }

    public void setDiffWeight(Float diffWeight) {
        this.diffWeight = diffWeight;
    }

    public void setMoveAgv(Float moveAgv) {
        this.moveAgv = moveAgv;
    }

    public void setSynData(Boolean synData) {
        this.synData = synData;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setWeightId(int weightId) {
        this.weightId = weightId;
    }

    @Override
    public String toString() {
        // Leaves out data_day and day_of_time.
        return "WeightRecordEntity(weightId=" + this.weightId + ", weight=" + this.weight + ", day=" + this.day + ", time=" + this.time + ", dataTime=" + this.dataTime + ", synData=" + this.synData + ", moveAgv=" + this.moveAgv + ", diffWeight=" + this.diffWeight + ')';
    }

    public WeightRecordDietPlanTable(int weightId, float weight, String day, String time, long dataTime, Boolean synData, Float moveAgv, Float diffWeight) {
        this.weightId = weightId;
        this.weight = weight;
        this.day = day;
        // data_day is copied from the same day argument, so both date fields start equal;
        // day_of_time is not set by any constructor.
        this.data_day = day;
        this.time = time;
        this.dataTime = dataTime;
        this.synData = synData;
        this.moveAgv = moveAgv;
        this.diffWeight = diffWeight;
    }

    // 每个置位的 defaultMask 位用默认值替换对应参数
    public WeightRecordDietPlanTable(int weightId, float weight, String day, String time, long dataTime, Boolean synData, Float moveAgv, Float diffWeight, int defaultMask) {
        // Example: defaultMask 0x21 sets weightId to 0 and synData to false and keeps every other
        // argument. When bit 0x20 is clear, synData is unboxed, so it must not be null here.
        this((defaultMask & 1) != 0 ? 0 : weightId, (defaultMask & 2) != 0 ? 0.0F : weight, (defaultMask & 4) != 0 ? "" : day, (defaultMask & 8) == 0 ? time : "",
                (defaultMask & 0x10) != 0 ? 0L : dataTime, Boolean.valueOf((defaultMask & 0x20) == 0 ? synData.booleanValue() : false),
                (defaultMask & 0x40) != 0 ? Float.valueOf(0.0F) : moveAgv, (defaultMask & 0x80) != 0 ? Float.valueOf(0.0F) : diffWeight);
    }

    /**
     * Leaves every field at its Java default: 0 for the numbers and null for the strings and boxed
     * fields.
     */
    public WeightRecordDietPlanTable() {

    }

}
