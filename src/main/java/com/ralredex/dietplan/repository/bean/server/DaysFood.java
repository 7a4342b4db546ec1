package com.ralredex.dietplan.repository.bean.server;

import com.ralredex.dietplan.repository.bean.recipe.RecipeSevenDaysInfo;

import java.io.Serializable;
import java.util.List;

/**
 * One meal of a day in the seven-day recipe: its name (早餐 / 午餐 / 晚餐), its heat in kcal as the
 * server sends it, the image host its dishes' cover paths are relative to, and the dishes.
 */
public class DaysFood implements Serializable {

    private final String name;
    private final String heat;
    private final String imageHost;
    private final List<RecipeSevenDaysInfo.RecipeBean.LunchBean> list;

    public DaysFood(String name, String heat, String imageHost,
                    List<RecipeSevenDaysInfo.RecipeBean.LunchBean> list) {
        this.name = name;
        this.heat = heat;
        this.imageHost = imageHost;
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public String getHeat() {
        return heat;
    }

    public List<RecipeSevenDaysInfo.RecipeBean.LunchBean> getList() {
        return list;
    }

    @Override
    public String toString() {
        return "DaysFood{name='" + name + '\'' + ", heat='" + heat + '\'' + ", imageHost='" + imageHost
                + '\'' + ", list=" + list + '}';
    }
}
