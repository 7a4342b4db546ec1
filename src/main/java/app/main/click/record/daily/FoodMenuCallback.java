/*
 * Handles recipe menu callbacks for the daily record data view. Edit does nothing. Add clears a
 * cached flag and opens DietPlanFoodRecordActivity with the chosen menu, the view's meal type and
 * the date of the view's day record.
 */
package app.main.click.record.daily;

import android.content.Intent;

import app.store.cache.CacheManager;
import app.diet.plan.data.bean.record.DayRecordData;

import com.ralredex.dietplan.module.main.calorie.DietPlanFoodRecordActivity;
import com.ralredex.dietplan.module.main.record.v2.DailyRecordDataView;
import com.jalnevia.func.api.IRecipeCallback;
import com.jalnevia.func.module.calorie.add.menu.CalorieMenu;
import com.jalnevia.func.module.calorie.add.menu.CalorieMenuFood;

public class FoodMenuCallback
        implements IRecipeCallback {

    public final DailyRecordDataView dataView;

    @Override
    public void onHandleEdit(CalorieMenuFood paramCalorieMenuFood) {

    }

    @Override
    public void onHandleAdd(CalorieMenu paramCalorieMenu) {
        // The flag is written as false before the activity starts.
        CacheManager.getNetworkCache().saveBoolean("food_menu_edit_deal", false);

        DailyRecordDataView paramFragmentActivity = dataView;
        int defaultMealType = DailyRecordDataView.DEFAULT_MEAL_TYPE;

        Intent localIntent = new Intent(paramFragmentActivity.getContext(), DietPlanFoodRecordActivity.class);
        DayRecordData recordData = paramFragmentActivity.timeSource;

        // When timeSource is null the init_date extra is still put, with a null value.
        localIntent.putExtra("init_date", recordData == null ? null : recordData.date);
        localIntent.putExtra("food_menu", paramCalorieMenu);
        // mealType is read from the view at the moment of the add, not when the callback was
        // built.
        localIntent.putExtra("food_menu_type", paramFragmentActivity.mealType);
        paramFragmentActivity.getContext().startActivity(localIntent);
    }

    public FoodMenuCallback(DailyRecordDataView dataView) {
        this.dataView = dataView;
    }
}
