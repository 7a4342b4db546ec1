/*
 * Holds one shared CalorieMenuManger with the current CalorieMenu and a change callback, both
 * public fields that callers read and set directly. getInstance creates the instance lazily with
 * double-checked locking on the class. getFoodCount reports the menu's item count, or 0 when the
 * menu is invalid or has no list.
 */
package com.jalnevia.func.module.calorie.add.menu;

import app.util.CommonUtils;

import java.util.List;

public class CalorieMenuManger {

    public interface IMenuChangeCallback {
        void onChange(String menuId);

        void onSaveComplete();

        void onRemove(int index);
    }

    public interface ICalorieChangeCallback {
        void onSubmit(String foodId);
    }


    /**
     * volatile lets the unsynchronized first check in getInstance see a fully constructed
     * instance.
     */
    public static volatile CalorieMenuManger sInstance;

    public IMenuChangeCallback callback;

    public CalorieMenu menu;

    public static CalorieMenuManger getInstance() {
        if (sInstance == null) {
            synchronized (CalorieMenuManger.class) {
                if (sInstance == null) {
                    sInstance = new CalorieMenuManger();
                }
            }
        }
        return sInstance;
    }

    public int getFoodCount() {
        if (CommonUtils.isValid(menu)) {
            List<CalorieMenuFood> items = menu.items;
            if (items != null) {
                return items.size();
            }
        }
        return 0;
    }
}
