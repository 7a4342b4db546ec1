/*
 * Holds four String values, id, name, todayFinish and memberNum, with a getter and setter for
 * each, and prints all four in toString.
 */
package com.ralredex.dietplan.repository.bean.habit;

import java.io.Serializable;

public class HabitStatisticConfig implements Serializable {
    /**
     * All four are Strings, including the two that read like counts, so any arithmetic needs the
     * caller to parse them; each stays null until its setter runs, because there is no constructor
     * that sets them.
     */
    private String id, name, todayFinish, memberNum;

    public String getId() {
        return id;
    }

    public String getMemberNum() {
        return memberNum;
    }

    public String getName() {
        return name;
    }

    public String getTodayFinish() {
        return todayFinish;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMemberNum(String memberNum) {
        this.memberNum = memberNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTodayFinish(String todayFinish) {
        this.todayFinish = todayFinish;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a field that was never set prints as 'null'.
        return "HabitStatisticConfig{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", todayFinish='" + todayFinish + '\'' +
                ", memberNum='" + memberNum + '\'' +
                '}';
    }
}
