/*
 * Parses the activity's current date string as yyyy-MM-dd into epoch milliseconds and asks the
 * activity's recipe client to add sport calories for that day.
 */
package app.dorvonor.listeners;

import android.view.View;

import com.ralredex.dietplan.module.main.calorie.DietPlanFoodRecordActivity;

import app.dietplan.util.DietPlanHelper;

public class AddSportCalorieClickListener implements View.OnClickListener {
    public final DietPlanFoodRecordActivity activity;

    public AddSportCalorieClickListener(DietPlanFoodRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Long recordedMillis = DietPlanHelper.parseDateToMillis(activity.date, "yyyy-MM-dd");
        // With no recipe client the click does nothing, though the date has already been parsed.
        if (activity.recipeClient != null) {
            activity.recipeClient.addSportCalorie(recordedMillis);
        }
    }
}
