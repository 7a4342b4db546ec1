/*
 * Serializable holder for one int setting, turntableDisplay, which stays 0 until
 * setTurntableDisplay stores a value.
 */
package com.ralredex.dietplan.repository.bean.vip;

import java.io.Serializable;

public class VipGoodsExtension implements Serializable {
    private int turntableDisplay;

    public void setTurntableDisplay(int turntableDisplay) {
        this.turntableDisplay = turntableDisplay;
    }

    public int getTurntableDisplay() {
        return turntableDisplay;
    }
}
