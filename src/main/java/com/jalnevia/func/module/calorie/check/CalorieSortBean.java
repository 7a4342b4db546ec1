package com.jalnevia.func.module.calorie.check;

import com.google.gson.annotations.SerializedName;
import com.jalnevia.func.base.repository.IProguard;

/**
 * One category tab of the calorie home page. A bean built in code keeps id -1, which
 * CalorieListFragment reads as "no category": it then searches by name (the search screen sets
 * the keyword as name; the sport page leaves it empty).
 */
public class CalorieSortBean implements IProguard {

    @SerializedName("id")
    public long id = -1;

    @SerializedName("name")
    public String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
