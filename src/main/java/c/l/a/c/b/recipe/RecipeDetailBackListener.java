/*
 * Finishes the seven-day recipe detail activity when the view it is set on is clicked; its code is
 * identical to RecipeDetailCloseListener.
 */
package c.l.a.c.b.recipe;

import android.view.View;

import com.ralredex.dietplan.module.main.recipe.SevenDaysRecipeDetailActivity;

public final class RecipeDetailBackListener implements View.OnClickListener {

    public final SevenDaysRecipeDetailActivity activity;

    public RecipeDetailBackListener(SevenDaysRecipeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
