/*
 * On click, selects meal type 4 on the food record activity through its static setMealType. The
 * sibling listeners select types 1, 2 and 3.
 */
package app.dorvonor.listeners;

import android.view.View;

import com.ralredex.dietplan.module.main.calorie.DietPlanFoodRecordActivity;

public class MealSlotFourClickListener implements View.OnClickListener {
    public final DietPlanFoodRecordActivity activity;

    public MealSlotFourClickListener(DietPlanFoodRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DietPlanFoodRecordActivity.setMealType(activity, 4);
    }
}
