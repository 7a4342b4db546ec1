/*
 * Closes the food category list screen on click by finishing the activity it was built with, which
 * returns to the previous screen in the back stack.
 */
package c.l.a.c.b.recipe;

import android.view.View;

import com.ralredex.dietplan.module.main.recipe.FoodCategoryListActivity;

public final class FoodCategoryCloseListener implements View.OnClickListener {

    public final FoodCategoryListActivity activity;

    public FoodCategoryCloseListener(FoodCategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
