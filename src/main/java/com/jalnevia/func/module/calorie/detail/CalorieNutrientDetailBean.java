/*
 * One nutrient row: a display name, a value string, its unit and a note, read from the JSON keys
 * n, c, d and b. getRealValue and getRealValueStr scale the value by a multiplier through
 * CommonUtils.multiply, and both treat an empty value or the marker "--" as absent.
 */
package com.jalnevia.func.module.calorie.detail;

import android.text.TextUtils;

import app.util.CommonUtils;

import com.google.gson.annotations.SerializedName;
import com.jalnevia.func.base.repository.IProguard;

/**
 * 营养值列表Item
 */
public class CalorieNutrientDetailBean implements IProguard {

    /**
     * 显示名字
     */
    @SerializedName("n")
    private String name;
    /**
     * value
     */
    @SerializedName("c")
    private String value;
    /**
     * 单位
     */
    @SerializedName("d")
    private String unit;
    /**
     * note
     */
    @SerializedName("b")
    private String note;

    /**
     * Copies value, unit and note from another entry under a new name; a null source yields "--"
     * with an empty unit and note, which getRealValue then reports as "--".
     */
    public CalorieNutrientDetailBean(String name, CalorieNutrientDetailBean nutrientDetail) {
        this.name = name;
        if (nutrientDetail != null) {
            this.value = nutrientDetail.value;
            this.unit = nutrientDetail.unit;
            this.note = nutrientDetail.note;
        }else{
            this.value = "--";
            this.unit = "";
            this.note = "";
        }
    }

    public CalorieNutrientDetailBean(String name, String value, String unit, String note) {
        this.name = name;
        this.value = value;
        this.unit = unit;
        this.note = note;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public String getRealValue(float multiplier) {
        if (TextUtils.equals("--", value) || TextUtils.isEmpty(value)) {
            return "--";
        } else {
            return CommonUtils.multiply(value, String.valueOf(multiplier));
        }
    }

    /**
     * Same as getRealValue but appends unit to the product: value "12", unit "g" and multiplier
     * 2.0 give the multiply result for "12" and "2.0" followed by "g".
     */
    public String getRealValueStr(float multiplier) {
        if (TextUtils.equals("--", value) || TextUtils.isEmpty(value)) {
            return "--";
        } else {
            String realValue = CommonUtils.multiply(value, String.valueOf(multiplier));
            return realValue + unit;
        }
    }

    public String getUnit() {
        return unit;
    }

    public String getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
