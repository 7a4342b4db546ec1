/*
 * On click, selects meal type 1 on the food record activity through its static setMealType. The
 * sibling listeners select types 2, 3 and 4.
 */
package app.dorvonor.listeners;

import android.view.View;

import com.ralredex.dietplan.module.main.calorie.DietPlanFoodRecordActivity;

public class MealSlotOneClickListener implements View.OnClickListener {
    public final DietPlanFoodRecordActivity activity;

    public MealSlotOneClickListener(DietPlanFoodRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DietPlanFoodRecordActivity.setMealType(activity, 1);
    }
}
