/*
 * Starts the recipe eating knowledge screen when the knowledge view is tapped.
 */
package app.view.plan.click;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.ralredex.dietplan.module.main.tip.v2.DietPlanRecipeEatingKnowledgeActivity;
import com.ralredex.dietplan.module.plan.v2.DietPlanKnowledgeView;

public final class KnowledgeClickListener implements View.OnClickListener {

    public final DietPlanKnowledgeView view;

    public KnowledgeClickListener(DietPlanKnowledgeView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        RelativeLayout lay = this.view;
        // Launches from the knowledge view's own context and passes no extras; the clicked view
        // given to onClick is ignored.
        lay.getContext().startActivity(new Intent(lay.getContext(), DietPlanRecipeEatingKnowledgeActivity.class));
    }
}
