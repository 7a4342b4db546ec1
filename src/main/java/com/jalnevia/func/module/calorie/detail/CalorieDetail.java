/*
 * Gson wrapper around the detail object; it is available exactly when CommonUtils.isValid accepts
 * that detail, so a missing detail is judged there.
 */
package com.jalnevia.func.module.calorie.detail;

import app.util.CommonUtils;

import com.google.gson.annotations.SerializedName;
import com.jalnevia.func.base.repository.IProguard;

public class CalorieDetail implements IProguard {

    @SerializedName("detail")
    private CalorieDetailBean detail;

    public CalorieDetailBean getDetail() {
        return detail;
    }

    @Override
    public boolean isAvailable() {
        return CommonUtils.isValid(detail);
    }

    public void setDetail(CalorieDetailBean detail) {
        this.detail = detail;
    }
}
