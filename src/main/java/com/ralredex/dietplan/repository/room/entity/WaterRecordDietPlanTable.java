package com.ralredex.dietplan.repository.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import app.textutil.StringHelper;

import java.io.Serializable;

/**
 * <p>饮水记录 - 数据库表.</p>
 * <p>App数据存储，数据库采用Room.</p>
 */
@Entity(tableName = "table_dp_record_water")
public class WaterRecordDietPlanTable implements Serializable {

    /**
     * 主键 Id
     */
    @PrimaryKey(autoGenerate = true)
    private int waterId;

    /**
     * 喝水毫升数/ml
     */
    private int waterml;

    /**
     * 日期
     */
    private String yearDay;

    /**
     * 当前日期的时间
     */
    private long dataTime;

    /**
     * 主键 Id.
     *
     * @return value =主键 Id
     */
    public final int component1() {
        // component1 to component4 return waterId, waterml, yearDay and dataTime in that order.
        // Kotlin code can destructure an instance through them, so keep this order if fields
        // change.
        return waterId;
    }

    /**
     * 喝水毫升数/ml.
     *
     * @return value =喝水毫升数/ml
     */
    public final int component2() {
        return waterml;
    }

    /**
     * 日期.
     *
     * @return value =日期
     */
    public final String component3() {
        return yearDay;
    }

    /**
     * 当前日期的时间.
     *
     * @return value =当前日期的时间
     */
    public final long component4() {
        return dataTime;
    }

    /**
     * 获取 主键 Id.
     *
     * @return value =主键 Id
     */
    public int getWaterId() {
        return waterId;
    }
    
    /**
     * 获取 喝水毫升数/ml.
     *
     * @return value =喝水毫升数/ml
     */
    public int getWaterml() {
        return waterml;
    }

    /**
     * 获取 日期.
     *
     * @return value =日期
     */
    public String getYearDay() {
        return yearDay;
    }

    /**
     * 获取 当前日期的时间.
     *
     * @return value =当前日期的时间
     */
    public long getDataTime() {
        return dataTime;
    }

    /**
     * 设置 主键 Id.
     *
     * @param waterId =主键 Id
     */
    public void setWaterId(int waterId) {
        // waterId is generated on insert when left 0. Being an int, it holds ids up to 2147483647.
        this.waterId = waterId;
    }

    /**
     * 设置 喝水毫升数/ml.
     *
     * @param waterml =喝水毫升数/ml
     */
    public void setWaterml(int waterml) {
        this.waterml = waterml;
    }

    /**
     * 设置 日期.
     *
     * @param yearDay =日期
     */
    public void setYearDay(String yearDay) {
        // Nothing here ties yearDay to dataTime; callers set both.
        this.yearDay = yearDay;
    }


    /**
     * 设置 当前日期的时间.
     *
     * @param dataTime =当前日期的时间
     */
    public void setDataTime(long dataTime) {
        this.dataTime = dataTime;
    }

    /**
     * To string string.
     *
     * @return the string
     */
    @Override
    public String toString() {
        // The output is labelled WaterRecordEntity, not the class name.
        StringBuilder builder = StringHelper.newBuilderString("WaterRecordEntity(waterId=");
        builder.append(waterId)
                .append(", waterml=").append(waterml)
                .append(", yearDay=").append(yearDay)
                .append(", dataTime=").append(dataTime)
                .append(')');
        return builder.toString();
    }
}
