/*
 * Gson model of the calorie home response. It holds the category list that becomes the pager tabs,
 * an image host string, and the food list preloaded for the first tab. performDataRequest also
 * builds one by hand through the setters for sport mode.
 */
package com.jalnevia.func.module.calorie.check;

import com.google.gson.annotations.SerializedName;
import com.jalnevia.func.base.repository.IProguard;

import java.util.List;

public class CalorieHomeBean implements IProguard {

    @SerializedName("sortList")
    private List<CalorieSortBean> sortList;

    @SerializedName("imageHost")
    private String imageHost;

    @SerializedName("foodList")
    private CalorieListBean foodList;

    public CalorieListBean getFoodList() {
        return foodList;
    }

    public String getImageHost() {
        return imageHost;
    }

    public List<CalorieSortBean> getSortList() {
        return sortList;
    }

    @Override
    public boolean isAvailable() {
        // Availability depends on the categories alone: a response without sortList entries counts
        // as unusable even when foodList is filled.
        return sortList != null && !sortList.isEmpty();
    }

    public void setFoodList(CalorieListBean foodList) {
        this.foodList = foodList;
    }

    public void setImageHost(String imageHost) {
        this.imageHost = imageHost;
    }

    public void setSortList(List<CalorieSortBean> sortList) {
        this.sortList = sortList;
    }
}
