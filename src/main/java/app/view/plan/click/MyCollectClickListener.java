/*
 * Starts MyDietPlanPlanActivity when the collect view is tapped. The launch uses the collect
 * view's own context, the intent carries no extras, and the clicked view passed to onClick is
 * ignored.
 */
package app.view.plan.click;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.ralredex.dietplan.module.plan.MyDietPlanPlanActivity;
import com.ralredex.dietplan.module.plan.v2.DietPlanMyCollectView;

public final class MyCollectClickListener implements View.OnClickListener {

    public final DietPlanMyCollectView view;

    public MyCollectClickListener(DietPlanMyCollectView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        RelativeLayout lay = this.view;
        lay.getContext().startActivity(new Intent(lay.getContext(), MyDietPlanPlanActivity.class));
    }
}
