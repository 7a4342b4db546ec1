/*
 * Callback reporting a selection from a CalorieSelectDialog, with its position and a float value.
 */
package com.jalnevia.func.module.calorie.add.listener;

import app.calorie.select.CalorieSelectDialog;

public interface OnSelectListener {
    public void onSelect ( CalorieSelectDialog dialogFragment , int position , float value);
}
