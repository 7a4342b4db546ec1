/*
 * A click handler whose only action is a non-null check on the stored activity. A null activity
 * throws NullPointerException on click; otherwise nothing happens.
 */
package app.diet.plan.detail;

import android.view.View;

import com.ralredex.dietplan.module.plan.DayDietPlanDetailActivity;

import java.util.Objects;

public final class NullCheckClickListener implements View.OnClickListener {

    public final DayDietPlanDetailActivity activity;

    public NullCheckClickListener(
            DayDietPlanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
    }
}
