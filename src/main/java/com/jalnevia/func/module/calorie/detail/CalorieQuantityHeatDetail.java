/*
 * One per-portion energy row with a name, a gram amount and an energy value, all kept as strings
 * from the JSON keys n, c and d; bindHeatDetails turns each valid one into a list row.
 */
package com.jalnevia.func.module.calorie.detail;

import com.google.gson.annotations.SerializedName;
import com.jalnevia.func.base.repository.IProguard;

/**
 * 数量热值描述信息
 */
public class CalorieQuantityHeatDetail implements IProguard {

    /**
     * 显示名字
     */
    @SerializedName("n")
    private String name;
    /**
     * 克数
     */
    @SerializedName("c")
    private String num;
    /**
     * 热量值
     */
    @SerializedName("d")
    private String value;


    public String getName() {
        return name;
    }

    /**
     * The gram amount, passed through CommonUtils.parseNumber before display.
     */
    public String getNum() {
        return num;
    }

    public String getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    /**
     * Lists all three fields for logging; null fields print as null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CalorieQuantityHeatDetail{");
        sb.append("name='").append(name).append('\'');
        sb.append(", num='").append(num).append('\'');
        sb.append(", value='").append(value).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
