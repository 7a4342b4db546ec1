/*
 * Forwards each click from the views it is set on to the fragment's own onClick, so all click
 * handling stays in the fragment.
 */
package app.fasting.timer;

import android.view.View;

import com.ralredex.dietplan.module.main.time.FastingPlanTimerFragment;

public class FastingTimerClickForwarder implements View.OnClickListener {
    public final FastingPlanTimerFragment fragment;
    public FastingTimerClickForwarder(FastingPlanTimerFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.onClick(v);
    }
}
