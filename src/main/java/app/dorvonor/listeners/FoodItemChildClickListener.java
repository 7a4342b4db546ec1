/*
 * Routes a click on a child view inside a list row to the activity's delete confirmation. It
 * passes the activity, the clicked view and the row's adapter position, but not the adapter
 * itself.
 */
package app.dorvonor.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ralredex.dietplan.module.main.calorie.DietPlanFoodRecordActivity;

public class FoodItemChildClickListener implements OnItemChildClickListener {
    public final DietPlanFoodRecordActivity activity;

    public FoodItemChildClickListener(DietPlanFoodRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        activity.confirmDeleteItem(activity, view, position);
    }
}
