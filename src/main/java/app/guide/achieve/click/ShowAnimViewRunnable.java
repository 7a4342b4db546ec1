/*
 * Makes the floating animation image of the goal achieve screen visible when run, reversing the
 * invisible state a touch-down sets; the view is looked up by id on each run.
 */
package app.guide.achieve.click;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.module.guide.achieve.DietPlanGoalAchieveActivity;
import com.ralredex.dietplan.widget.anim.FloatAnimImageView;

public class ShowAnimViewRunnable implements Runnable {

    public final DietPlanGoalAchieveActivity activity;

    public ShowAnimViewRunnable(DietPlanGoalAchieveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AppCompatActivity activity2 = activity;
        ((FloatAnimImageView) activity2.findViewById(R.id.floatAnim)).setVisibility(View.VISIBLE);
    }
}
