package com.ralredex.dietplan.repository.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * 身体围度项
 */
@Entity(tableName = "table_dp_girth_record")
public class BodyGirthRecordDietPlanTable implements Serializable {

    /**
     * 记录 时间戳
     */
    @PrimaryKey()
    private long dataTime;

    /**
     * 记录 腰围
     */
    private float waistCircumference;

    /**
     * 记录 大腿围
     */
    private float thighCircumference;

    /**
     * 记录 小腿围
     */
    private float crusSurrounds;

    /**
     * 记录 臀围
     */
    private float hipCircumference;

    /**
     * 记录 胸围
     */
    private float chestCircumference;

    /**
     * 记录 手臂围
     */
    private float armCircumference;

    private float updateTypeCircumference;

    /**
     * Also stored. getSpUpdatePart returns that part's value only when this exactly equals one of
     * its six names; any other value reads back the waist.
     */
    private String updateName;


    /**
     * 获取 记录 时间戳.
     *
     * @return value = 记录 时间戳
     */
    public long getDataTime() {
        return dataTime;
    }


    /**
     * 获取 腰围.
     *
     * @return value = 腰围
     */
    public float getWaistCircumference() {
        return waistCircumference;
    }


    /**
     * 获取 大腿围.
     *
     * @return value = 大腿围
     */
    public float getThighCircumference() {
        return thighCircumference;
    }


    /**
     * 获取 小腿围.
     *
     * @return value = 小腿围
     */
    public float getCrusSurrounds() {
        return crusSurrounds;
    }


    /**
     * 获取 臀围.
     *
     * @return value = 臀围
     */
    public float getHipCircumference() {
        return hipCircumference;
    }


    /**
     * 获取 胸围.
     *
     * @return value = 胸围
     */
    public float getChestCircumference() {
        return chestCircumference;
    }


    /**
     * 获取 手臂围.
     *
     * @return value = 手臂围
     */
    public float getArmCircumference() {
        return armCircumference;
    }

    /**
     * 设置 记录 时间戳.
     *
     * @param dataTime 记录 时间戳
     */
    public void setDataTime(long dataTime) {
        // dataTime is the primary key. Changing it on a stored record makes an update by key
        // address a different row, and two records with the same timestamp share one key.
        this.dataTime = dataTime;
    }

    public float getUpdateTypeCircumference() {
        return updateTypeCircumference;
    }

    /**
     * 获取 要修改的围度部位的名称.
     *
     * @return value = 要修改的围度部位的名称
     */
    public String getUpdateName() {
        return updateName;
    }


    /**
     * 获取 指定围度部位的数据，未知部位时返回腰围.
     *
     * @param part 围度部位的名称
     * @return value = 该围度部位的数据
     */
    public float getSpUpdatePart(String part) {
        // part must match one of the labels below exactly. A null part throws NullPointerException
        // from the string switch, and an unknown name falls through to the waist value.
        switch (part) {
            case "腰围": {
                return waistCircumference;
            }

            case "大腿围": {
                return thighCircumference;
            }

            case "小腿围": {
                return crusSurrounds;
            }

            case "臀围": {
                return hipCircumference;
            }

            case "胸围": {
                return chestCircumference;
            }

            case "手臂围": {
                return armCircumference;
            }
        }
        return waistCircumference;
    }

    /**
     * Is less zero boolean.
     *
     * @return 是否有部位无数据
     */
    public boolean isLessZero() {
        // True when any of the six parts is zero or negative. A new instance has all six at 0, so
        // this is true and isMoreZero is false. When only some parts are filled, both are true.
        return waistCircumference <= 0 || thighCircumference <= 0 || crusSurrounds <= 0 || hipCircumference <= 0 || chestCircumference <= 0 || armCircumference <= 0;
    }

    /**
     * Is more zero boolean.
     *
     * @return 是否有数据
     */
    public boolean isMoreZero() {
        // True once at least one part is positive, even if the other parts are still zero.
        return waistCircumference > 0 || thighCircumference > 0 || crusSurrounds > 0 || hipCircumference > 0 || chestCircumference > 0 || armCircumference > 0;
    }

    /**
     * 设置 腰围.
     *
     * @param waistCircumference 腰围
     */
    public void setWaistCircumference(float waistCircumference) {
        this.waistCircumference = waistCircumference;
    }


    /**
     * 设置 大腿围.
     *
     * @param thighCircumference 大腿围
     */
    public void setThighCircumference(float thighCircumference) {
        this.thighCircumference = thighCircumference;
    }


    /**
     * 设置 小腿围.
     *
     * @param crusSurrounds 小腿围
     */
    public void setCrusSurrounds(float crusSurrounds) {
        this.crusSurrounds = crusSurrounds;
    }


    /**
     * 设置 臀围.
     *
     * @param hipCircumference 臀围
     */
    public void setHipCircumference(float hipCircumference) {
        this.hipCircumference = hipCircumference;
    }


    /**
     * 设置 胸围.
     *
     * @param chestCircumference 胸围
     */
    public void setChestCircumference(float chestCircumference) {
        this.chestCircumference = chestCircumference;
    }


    /**
     * 设置 手臂围.
     *
     * @param armCircumference 手臂围
     */
    public void setArmCircumference(float armCircumference) {
        this.armCircumference = armCircumference;
    }


    public void setUpdateTypeCircumference(float updateTypeCircumference) {
        this.updateTypeCircumference = updateTypeCircumference;
    }


    /**
     * 设置 要修改的围度部位的名称.
     *
     * @param updateName 要修改的围度部位的名称
     */
    public void setUpdateName(String updateName) {
        this.updateName = updateName;
    }
}
