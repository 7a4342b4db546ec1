/*
 * On click, selects meal type 3 on the food record activity through its static setMealType. The
 * sibling listeners select types 1, 2 and 4.
 */
package app.dorvonor.listeners;

import android.view.View;

import com.ralredex.dietplan.module.main.calorie.DietPlanFoodRecordActivity;

public class MealSlotThreeClickListener implements View.OnClickListener {
    public final DietPlanFoodRecordActivity activity;

    public MealSlotThreeClickListener(DietPlanFoodRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DietPlanFoodRecordActivity.setMealType(activity, 3);
    }
}
