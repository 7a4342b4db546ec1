/*
 * Gson model of one food list, made of header info plus item entries. The home response carries
 * one, and it goes to the first category page.
 */
package com.jalnevia.func.module.calorie.check;

import com.google.gson.annotations.SerializedName;
import com.jalnevia.func.base.repository.IProguard;

import java.util.List;

public class CalorieListBean implements IProguard {

    @SerializedName("info")
    public CalorieListInfoBean info;

    @SerializedName("list")
    public List<CalorieListItemBean> list;

    public CalorieListInfoBean getInfo() {
        return info;
    }

    public List<CalorieListItemBean> getList() {
        return list;
    }

    @Override
    public boolean isAvailable() {
        // Availability depends only on the list having entries; info may still be null.
        return list != null && !list.isEmpty();
    }

    public void setInfo(CalorieListInfoBean info) {
        this.info = info;
    }

    public void setList(List<CalorieListItemBean> list) {
        this.list = list;
    }
}
