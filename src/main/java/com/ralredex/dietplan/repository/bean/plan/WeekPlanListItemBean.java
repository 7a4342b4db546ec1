/*
 * Value object for one entry in a weekly plan list, shaped like a Kotlin data class. The
 * constructor and copy reject a null id, name or type_name. The componentN methods expose the ten
 * values in constructor order for destructuring, and equals, hashCode and toString each cover
 * every field. Only type can change after construction, through setType. The fasting_day list is
 * stored and returned by reference, so every holder of that list shares it with the bean.
 */
package com.ralredex.dietplan.repository.bean.plan;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;

public final class WeekPlanListItemBean implements Serializable {
    private final float difficulty;
    private final String id;
    private final String name;
    private final int need_vip;
    /**
     * The one non-final field. Because it takes part in equals and hashCode, changing it through
     * setType changes the hash of an instance already stored in a hash-based collection.
     */
    private int type;
    private final String type_name;
    /**
     * May be null, unlike the three checked strings; hashCode maps a null list to 0, and equals
     * treats two null lists as equal.
     */
    private final ArrayList<Integer> fasting_day;
    private final int fasting_day_num;
    private final float fasting_time;
    private final float feed_time;

    public WeekPlanListItemBean(float difficulty, String id, String name, int need_vip, int type, String type_name, ArrayList<Integer> fasting_day, int fasting_day_num, float fasting_time, float feed_time) {
        // Intrinsics.checkNotNullParameter throws a NullPointerException naming the parameter, so
        // a bean never holds a null id, name or type_name; hashCode relies on this when it calls
        // their hashCode directly.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type_name, "type_name");
        this.difficulty = difficulty;
        this.id = id;
        this.name = name;
        this.need_vip = need_vip;
        this.type = type;
        this.type_name = type_name;
        this.fasting_day = fasting_day;
        this.fasting_day_num = fasting_day_num;
        this.fasting_time = fasting_time;
        this.feed_time = feed_time;
    }

    public final float component1() {
        return this.difficulty;
    }

    /**
     * component10 sits out of numeric order in the source but still maps to the tenth constructor
     * parameter, feed_time.
     */
    public final float component10() {
        return this.feed_time;
    }

    public final String component2() {
        return this.id;
    }

    public final String component3() {
        return this.name;
    }

    public final int component4() {
        return this.need_vip;
    }

    public final int component5() {
        return this.type;
    }

    public final String component6() {
        return this.type_name;
    }

    public final ArrayList<Integer> component7() {
        return this.fasting_day;
    }

    public final int component8() {
        return this.fasting_day_num;
    }

    public final float component9() {
        return this.fasting_time;
    }

    /**
     * Builds a fresh instance from the given values; the fasting_day reference passed in is stored
     * as is, so copying with the current list leaves both beans sharing it.
     */
    public final WeekPlanListItemBean copy(float difficulty, String id, String name, int need_vip, int type, String type_name, ArrayList<Integer> fasting_day, int fasting_day_num, float fasting_time, float feed_time) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type_name, "type_name");
        return new WeekPlanListItemBean(difficulty, id, name, need_vip, type, type_name, fasting_day, fasting_day_num, fasting_time, feed_time);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WeekPlanListItemBean)) {
            return false;
        }
        WeekPlanListItemBean weekPlanListItemBean = (WeekPlanListItemBean) other;
        // The chain of negated tests yields false at the first differing field and true only when
        // all ten match. Floats are boxed so that Float.equals applies, which counts two NaN
        // values as equal and treats 0.0f and -0.0f as different.
        return !Intrinsics.areEqual(Float.valueOf(this.difficulty), Float.valueOf(weekPlanListItemBean.difficulty)) || !Intrinsics.areEqual(this.id, weekPlanListItemBean.id) || !Intrinsics.areEqual(this.name, weekPlanListItemBean.name) || this.need_vip != weekPlanListItemBean.need_vip || this.type != weekPlanListItemBean.type || !Intrinsics.areEqual(this.type_name, weekPlanListItemBean.type_name) || !Intrinsics.areEqual(this.fasting_day, weekPlanListItemBean.fasting_day) || this.fasting_day_num != weekPlanListItemBean.fasting_day_num || !Intrinsics.areEqual(Float.valueOf(this.fasting_time), Float.valueOf(weekPlanListItemBean.fasting_time)) || !Intrinsics.areEqual(Float.valueOf(this.feed_time), Float.valueOf(weekPlanListItemBean.feed_time)) ? false : true;
    }

    public final float getDifficulty() {
        return this.difficulty;
    }

    public final ArrayList<Integer> getFasting_day() {
        return this.fasting_day;
    }

    public final int getFasting_day_num() {
        return this.fasting_day_num;
    }

    public final float getFasting_time() {
        return this.fasting_time;
    }

    public final float getFeed_time() {
        return this.feed_time;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final int getNeed_vip() {
        return this.need_vip;
    }

    public final int getType() {
        return this.type;
    }

    public final String getType_name() {
        return this.type_name;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order, multiplying by 31 before each addition. Floats go
        // through floatToIntBits so that values equal under Float.equals hash alike, and integer
        // overflow simply wraps.
        int iHashCode = ((((((((Float.floatToIntBits(this.difficulty) * 31) + this.id.hashCode()) * 31) + this.name.hashCode()) * 31) + this.need_vip) * 31) + this.type) * 31;
        int iHashCode2 = ((((iHashCode + this.type_name.hashCode()) * 31) + (this.fasting_day == null ? 0 : this.fasting_day.hashCode())) * 31) + this.fasting_day_num;
        return ((((iHashCode2 * 31) + Float.floatToIntBits(this.fasting_time)) * 31) + Float.floatToIntBits(this.feed_time));
    }

    public final void setType(int i) {
        this.type = i;
    }

    @Override
    public String toString() {
        // The printed label is PlanListWeekItemBean, followed by all ten fields in declaration
        // order.
        return "PlanListWeekItemBean(difficulty=" + this.difficulty + ", id=" + this.id + ", name=" + this.name + ", need_vip=" + this.need_vip + ", type=" + this.type + ", type_name=" + this.type_name + ", fasting_day=" + this.fasting_day + ", fasting_day_num=" + this.fasting_day_num + ", fasting_time=" + this.fasting_time + ", feed_time=" + this.feed_time + ')';
    }
}
