/*
 * getValue returns the inherited y field directly.
 */
package com.ralredex.dietplan.repository.bean.data;

public class BarBaseEntry extends Entry {
    @Override
    public float getValue() {
        return y;
    }
}
