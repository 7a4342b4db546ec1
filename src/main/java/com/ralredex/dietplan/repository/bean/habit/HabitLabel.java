/*
 * A serializable holder for one label: an integer id, a color description string and a selected
 * flag, filled either through the no-arg constructor plus setters or all at once through the
 * three-argument constructor.
 */
package com.ralredex.dietplan.repository.bean.habit;

import java.io.Serializable;

public class HabitLabel implements Serializable {
    private int id;
    private String colorDesc;
    private boolean select;

    public HabitLabel() {
    }

    public String getColorDesc() {
        return colorDesc;
    }

    public int getId() {
        return id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setColorDesc(String colorDesc) {
        this.colorDesc = colorDesc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Assigns all three fields as given; colorDesc may be null here, since no check is made.
     */
    public HabitLabel(int id, String colorDesc, boolean select) {
        this.id = id;
        this.colorDesc = colorDesc;
        this.select = select;
    }
}
