package com.ralredex.dietplan.repository.bean.data;

/**
 * Base chart value of this package (distinct from MPAndroidChart's Entry, which the chart beans
 * here name in full): an x position and a y value. getValue reports the value the entry stands
 * for; by default that is y.
 */
public class Entry {
    public float x;
    public float y;

    public Entry() {
    }

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getValue() {
        return y;
    }

    @Override
    public String toString() {
        return "Entry(x=" + x + ", y=" + y + ")";
    }
}
