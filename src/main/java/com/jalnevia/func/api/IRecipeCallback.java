/*
 * Receives calorie menu results: a whole CalorieMenu after an add, or one CalorieMenuFood after an
 * edit.
 */
package com.jalnevia.func.api;

import com.jalnevia.func.module.calorie.add.menu.CalorieMenu;
import com.jalnevia.func.module.calorie.add.menu.CalorieMenuFood;

public interface IRecipeCallback {
    void onHandleAdd(CalorieMenu result);

    void onHandleEdit(CalorieMenuFood result);
}
