/*
 * Handles a tap on the fasting knowledge view: it records the ds_knowledge analytics event, then
 * opens DietPlanRecipeEatingKnowledgeActivity.
 */
package app.diet.tip;

import android.content.Intent;
import android.view.View;

import app.dietplan.util.DietPlanHelper;

import com.ralredex.dietplan.module.main.tip.DietPlanFastingKnowledgeView;
import com.ralredex.dietplan.module.main.tip.v2.DietPlanRecipeEatingKnowledgeActivity;

public final class FastingKnowledgeClickListener implements View.OnClickListener {

    public final DietPlanFastingKnowledgeView view;

    public FastingKnowledgeClickListener(DietPlanFastingKnowledgeView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        DietPlanHelper.trackEvent("ds_knowledge");
        // The held view's context starts the activity, not the clicked view v.
        view.getContext().startActivity(new Intent(view.getContext(), DietPlanRecipeEatingKnowledgeActivity.class));
    }
}
