/*
 * Callback interface notified with a Date through onTimeSelectChanged.
 */
package com.jalnevia.func.module.calorie.add.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged ( Date date );
}
