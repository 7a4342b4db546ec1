package com.ralredex.dietplan.repository.bean.using;

import com.ralredex.dietplan.repository.bean.DietWeekItemBean;
import com.ralredex.dietplan.repository.bean.time.WeekPlanUsingTimeBean;
import com.ralredex.dietplan.repository.room.entity.DietPlanWeekRecordBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The plan the user is following. It lives in AppState.usingPlan and, as JSON, under the prefs
 * keys using_plan_data (plan in use) and my_week_plan (the user's own week plan).
 * <p>
 * A day plan carries its fasting and eating hours (fastingDuration / mealDuration) and leaves the
 * week lists null; a week plan carries weekList (one fasting/eating window per day) and
 * weekTimeList (the same week as consecutive fasting/eating segments), and the timer writes the
 * current segment's hours into the two durations as it goes.
 */
public class PlanUsingData implements Serializable {

    /**
     * Plan id from the plan assets; "1103" for the user's own week plan.
     */
    private String id;
    private String name;
    /**
     * Plan type from the plan assets; -1 for week plans.
     */
    private int type;
    /**
     * Time the plan was started, in epoch milliseconds. Week plan segments count from midnight of
     * this day.
     */
    private long startDietTime;
    /**
     * Fasting hours of the current cycle (e.g. 16 for 16:8).
     */
    private float fastingDuration;
    /**
     * Eating hours of the current cycle (e.g. 8 for 16:8).
     */
    private float mealDuration;
    /**
     * Start of the eating window as "HH:mm".
     */
    private String startHHmmStr;
    private ArrayList<DietPlanWeekRecordBean> weekList;
    private ArrayList<WeekPlanUsingTimeBean> weekTimeList;
    /**
     * Which meals the plan skips, as chosen on its detail page (the same modes as the detail
     * page's tip filter): 1 drops meal type 1, 2 drops type 3, 3 / 4 / 5 keep only type 1 / 2 / 3;
     * anything else (-1 = none) keeps every meal.
     */
    private int skip_diet = -1;
    /**
     * The plan's recommended recipes, one entry per day (a day plan has one).
     */
    private List<DietWeekItemBean> day_recipe_recommend;

    public PlanUsingData() {
    }

    public PlanUsingData(String id, String name, int type, long startDietTime, float fastingDuration,
                         float mealDuration, String startHHmmStr,
                         ArrayList<DietPlanWeekRecordBean> weekList,
                         ArrayList<WeekPlanUsingTimeBean> weekTimeList, int skip_diet,
                         List<DietWeekItemBean> day_recipe_recommend) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.startDietTime = startDietTime;
        this.fastingDuration = fastingDuration;
        this.mealDuration = mealDuration;
        this.startHHmmStr = startHHmmStr;
        this.weekList = weekList;
        this.weekTimeList = weekTimeList;
        this.skip_diet = skip_diet;
        this.day_recipe_recommend = day_recipe_recommend;
    }

    /**
     * Fasting duration in milliseconds: 16.5 h gives 59,400,000.
     */
    public long getFastingMillis() {
        return (long) (fastingDuration * 3600000L);
    }

    /**
     * Eating duration in milliseconds: 8 h gives 28,800,000.
     */
    public long getMealMillis() {
        return (long) (mealDuration * 3600000L);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public long getStartDietTime() {
        return startDietTime;
    }

    public float getFastingDuration() {
        return fastingDuration;
    }

    public void setFastingDuration(float fastingDuration) {
        this.fastingDuration = fastingDuration;
    }

    public float getMealDuration() {
        return mealDuration;
    }

    public void setMealDuration(float mealDuration) {
        this.mealDuration = mealDuration;
    }

    public String getStartHHmmStr() {
        return startHHmmStr;
    }

    public ArrayList<DietPlanWeekRecordBean> getWeekList() {
        return weekList;
    }

    public void setWeekList(ArrayList<DietPlanWeekRecordBean> weekList) {
        this.weekList = weekList;
    }

    public ArrayList<WeekPlanUsingTimeBean> getWeekTimeList() {
        return weekTimeList;
    }

    public void setWeekTimeList(ArrayList<WeekPlanUsingTimeBean> weekTimeList) {
        this.weekTimeList = weekTimeList;
    }

    public int getSkip_diet() {
        return skip_diet;
    }

    public List<DietWeekItemBean> getDay_recipe_recommend() {
        return day_recipe_recommend;
    }

    @Override
    public String toString() {
        return "PlanUsingData{id='" + id + '\'' + ", name='" + name + '\'' + ", type=" + type
                + ", startDietTime=" + startDietTime + ", fastingDuration=" + fastingDuration
                + ", mealDuration=" + mealDuration + ", startHHmmStr='" + startHHmmStr + '\''
                + ", weekList=" + weekList + ", weekTimeList=" + weekTimeList
                + ", skip_diet=" + skip_diet + '}';
    }
}
