/*
 * On click, opens the food search page through RecipeSDK, using the context of the search view
 * that owns this listener rather than the clicked view.
 */
package c.l.a.c.b.recipe;

import android.view.View;

import com.ralredex.dietplan.module.main.recipe.RecipeFoodSearchView;
import com.jalnevia.func.RecipeSDK;

public final class FoodSearchClickListener implements View.OnClickListener {

    public final RecipeFoodSearchView view;

    public FoodSearchClickListener(RecipeFoodSearchView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        RecipeSDK.toFoodSearchPage(view.getContext());
    }
}
