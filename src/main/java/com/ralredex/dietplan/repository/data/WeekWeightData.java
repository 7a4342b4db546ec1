/*
 * Serializable holder that pairs a day string with a week number and a float weight, filled
 * through setters with no checks.
 */
package com.ralredex.dietplan.repository.data;

import java.io.Serializable;

public class WeekWeightData implements Serializable {
    private String data_day;
    private int week;
    private float weight;

    public String getData_day() {
        return data_day;
    }

    public int getWeek() {
        return week;
    }

    public float getWeight() {
        return weight;
    }

    public void setData_day(String data_day) {
        this.data_day = data_day;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        // Prints data_day, weight and week in that order, not in declaration order, inside
        // parentheses. An unset day prints as null.
        return "WeekWeightData(" +
                "data_day=" + data_day + ", " +
                "weight=" + weight + ", " +
                "week=" + week +
                ')';
    }
}
