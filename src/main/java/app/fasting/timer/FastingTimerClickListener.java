/*
 * Forwards every click on the view it is attached to straight to the fragment's own onClick, which
 * then decides by view.
 */
package app.fasting.timer;

import android.view.View;

import com.ralredex.dietplan.module.main.time.FastingPlanTimerFragment;

public class FastingTimerClickListener implements View.OnClickListener {

    public final FastingPlanTimerFragment fragment;

    public FastingTimerClickListener(FastingPlanTimerFragment instance) {
        this.fragment = instance;
    }

    @Override
    public void onClick(View view) {
        fragment.onClick(view);
    }

}
