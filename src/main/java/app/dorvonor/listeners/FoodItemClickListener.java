/*
 * Routes a click on a whole list row to the activity's edit flow. It passes the activity together
 * with the adapter and the clicked row's position.
 */
package app.dorvonor.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ralredex.dietplan.module.main.calorie.DietPlanFoodRecordActivity;

public class FoodItemClickListener implements OnItemClickListener {
    public final DietPlanFoodRecordActivity activity;

    public FoodItemClickListener(DietPlanFoodRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        activity.editCalorieItem(activity, baseQuickAdapter, position);
    }
}
