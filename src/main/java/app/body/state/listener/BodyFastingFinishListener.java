/*
 * Click handler whose only action is to close the fasting state activity it was built with.
 */
package app.body.state.listener;

import android.view.View;

import com.ralredex.dietplan.module.main.state.BodyFastingStateActivity;

public class BodyFastingFinishListener implements View.OnClickListener {
    public final BodyFastingStateActivity activity;

    public BodyFastingFinishListener(BodyFastingStateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
