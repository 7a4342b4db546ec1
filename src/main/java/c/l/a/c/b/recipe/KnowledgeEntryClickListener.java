/*
 * On click, records the ds_knowledge event through DietPlanHelper.trackEvent and opens the eating
 * knowledge activity from the owning view's context. The event is recorded before the launch, so
 * it is sent even if starting the activity throws.
 */
package c.l.a.c.b.recipe;

import android.content.Intent;
import android.view.View;

import app.dietplan.util.DietPlanHelper;

import com.ralredex.dietplan.module.main.recipe.RecipeEatingKnowledgeView;
import com.ralredex.dietplan.module.main.tip.v2.DietPlanRecipeEatingKnowledgeActivity;

public final class KnowledgeEntryClickListener implements View.OnClickListener {

    public final RecipeEatingKnowledgeView view;

    public KnowledgeEntryClickListener(RecipeEatingKnowledgeView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        RecipeEatingKnowledgeView v1 = view;

        DietPlanHelper.trackEvent("ds_knowledge");
        Intent intent = new Intent(v1.getContext(), DietPlanRecipeEatingKnowledgeActivity.class);
        v1.getContext().startActivity(intent);
    }
}
