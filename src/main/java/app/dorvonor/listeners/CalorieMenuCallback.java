/*
 * Receives results from the recipe module and forwards them to the food record activity. An added
 * menu is imported into the activity, and an edited menu food is passed to the activity's static
 * update helper. Each payload is logged before it is forwarded.
 */
package app.dorvonor.listeners;

import android.util.Log;

import com.ralredex.dietplan.module.main.calorie.DietPlanFoodRecordActivity;
import com.jalnevia.func.api.IRecipeCallback;
import com.jalnevia.func.module.calorie.add.menu.CalorieMenu;
import com.jalnevia.func.module.calorie.add.menu.CalorieMenuFood;

public class CalorieMenuCallback implements IRecipeCallback {
    public final DietPlanFoodRecordActivity activity;

    public CalorieMenuCallback(DietPlanFoodRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleAdd(CalorieMenu calorieMenu) {
        Log.d("DorvoNorActivity", calorieMenu.toString());
        // Any exception from the import is printed and swallowed, so a failure never propagates
        // out of the callback.
        try {
            activity.importMenu(calorieMenu);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHandleEdit(CalorieMenuFood calorieMenuFood) {
        Log.d("DorvoNorActivity", calorieMenuFood.toString());
        try {
            DietPlanFoodRecordActivity.updateEditedItem(activity, calorieMenuFood);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
