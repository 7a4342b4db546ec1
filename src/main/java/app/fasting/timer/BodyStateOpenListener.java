/*
 * Opens the body-state screen when a thumb on the plan progress view is tapped, passing that
 * thumb's index to the new activity.
 */
package app.fasting.timer;

import android.content.Intent;

import com.ralredex.dietplan.module.main.state.BodyFastingStateActivity;
import com.ralredex.dietplan.module.main.time.FastingPlanTimerFragment;
import com.ralredex.dietplan.utils.listener.OnOneParamsListener;
import com.ralredex.dietplan.widget.view.PlanTimeProgressView;

import java.util.Objects;

public final class BodyStateOpenListener implements OnOneParamsListener {
    public final FastingPlanTimerFragment fragment;

    public BodyStateOpenListener(FastingPlanTimerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCall(Object obj) {
        // The argument arrives untyped and must be a PlanTimeProgressView.ThumbPoint, or this cast
        // throws ClassCastException.
        PlanTimeProgressView.ThumbPoint thumbPoint = (PlanTimeProgressView.ThumbPoint) obj;
        FastingPlanTimerFragment fragmentPlan = this.fragment;
        Objects.requireNonNull(fragmentPlan);
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the tap arrives.
        Intent intent = new Intent(fragmentPlan.requireContext(), BodyFastingStateActivity.class);
        // The index is sent under the "position" key, so the receiving activity has to read that
        // same key.
        intent.putExtra("position", thumbPoint.index);
        fragmentPlan.startActivity(intent);
    }
}
