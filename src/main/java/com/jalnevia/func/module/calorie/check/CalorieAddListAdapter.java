/*
 * Supplies CalorieMenuFood items to rows built from recipe_item_calorie_add_list, and each row is
 * bound by a CalorieAddViewBinder. CalorieHomeFragment creates one adapter the first time its
 * picked-food popup opens and refills it from the shared menu.
 */
package com.jalnevia.func.module.calorie.check;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.jalnevia.func.R;
import com.jalnevia.func.base.recyclerview.RecipeBaseRecyclerAdapter;
import com.jalnevia.func.base.recyclerview.RecipeBaseViewBinder;
import com.jalnevia.func.module.calorie.add.menu.CalorieMenuFood;

public class CalorieAddListAdapter extends RecipeBaseRecyclerAdapter<RecipeBaseViewBinder<CalorieMenuFood>, CalorieMenuFood> {
    public CalorieAddListAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.recipe_item_calorie_add_list;
    }

    @Override
    public RecipeBaseViewBinder<CalorieMenuFood> createViewHolder(View itemView, int viewType) {
        // The adapter goes in twice: once as the CalorieAddListAdapter and once as the generic
        // base adapter that the binder's superclass constructor receives.
        return new CalorieAddViewBinder(this, this, itemView);
    }
}
