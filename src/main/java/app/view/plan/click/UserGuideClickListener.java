/*
 * Opens the introduction screen when the user guide view is tapped. This is the same target the
 * custom tip listener opens.
 */
package app.view.plan.click;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.ralredex.dietplan.module.guide.IntroductionActivity;
import com.ralredex.dietplan.module.plan.v2.DietPlanUserGuideView;

public final class UserGuideClickListener implements View.OnClickListener {

    public final DietPlanUserGuideView view;

    public UserGuideClickListener(DietPlanUserGuideView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        FrameLayout lay = this.view;
        // If the view has no context, the tap does nothing instead of throwing.
        if (lay.getContext() != null) {
            Intent intent = new Intent(lay.getContext(), IntroductionActivity.class);
            lay.getContext().startActivity(intent);
        }
    }
}
