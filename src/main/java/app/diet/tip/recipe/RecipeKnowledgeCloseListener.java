/*
 * Closes the recipe eating knowledge screen: a click on the view this listener is set on finishes
 * the held DietPlanRecipeEatingKnowledgeActivity.
 */
package app.diet.tip.recipe;

import android.view.View;

import com.ralredex.dietplan.module.main.tip.v2.DietPlanRecipeEatingKnowledgeActivity;

public final class RecipeKnowledgeCloseListener implements View.OnClickListener {

    public final DietPlanRecipeEatingKnowledgeActivity activity;

    public RecipeKnowledgeCloseListener(DietPlanRecipeEatingKnowledgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
