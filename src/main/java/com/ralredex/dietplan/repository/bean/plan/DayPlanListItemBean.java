/*
 * A serializable row for one plan in a list: difficulty, fasting time and feeding time as floats,
 * a String id, name and type name, and int need_vip and type values. It can be built empty and
 * filled by setters, or built whole by the eight-argument constructor. It has no equals, hashCode
 * or toString of its own, so two instances are equal only when they are the same object.
 */
package com.ralredex.dietplan.repository.bean.plan;

import java.io.Serializable;

public class DayPlanListItemBean implements Serializable {
    /**
     * Field names keep their underscores and the accessors repeat them, as getFasting_time and
     * setType_name do; renaming a field means renaming its getter and setter to match.
     */
    private float difficulty;
    private float fasting_time;
    private float feed_time;
    private String id;
    private String name;
    private int need_vip;
    private int type;
    private String type_name;

    public DayPlanListItemBean() {
    }

    public float getDifficulty() {
        return difficulty;
    }

    public float getFasting_time() {
        return fasting_time;
    }

    public float getFeed_time() {
        return feed_time;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNeed_vip() {
        return need_vip;
    }

    public int getType() {
        return type;
    }

    public String getType_name() {
        return type_name;
    }

    public void setDifficulty(float difficulty) {
        this.difficulty = difficulty;
    }

    public void setFasting_time(float fasting_time) {
        this.fasting_time = fasting_time;
    }

    public void setFeed_time(float feed_time) {
        this.feed_time = feed_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeed_vip(int need_vip) {
        this.need_vip = need_vip;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    /**
     * Takes arguments in field declaration order; difficulty, fasting_time and feed_time are three
     * adjacent floats, so swapping them at a call site still compiles and silently stores the
     * wrong values.
     */
    public DayPlanListItemBean(float difficulty, float fasting_time, float feed_time, String id, String name, int need_vip, int type, String type_name) {
        this.difficulty = difficulty;
        this.fasting_time = fasting_time;
        this.feed_time = feed_time;
        this.id = id;
        this.name = name;
        this.need_vip = need_vip;
        this.type = type;
        this.type_name = type_name;
    }
}
