/*
 * Hides the floating animation image when a touch goes down on the watched view, and never
 * consumes the touch.
 */
package app.guide.achieve.click;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.util.CommonUtils;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.module.guide.achieve.DietPlanGoalAchieveActivity;
import com.ralredex.dietplan.widget.anim.FloatAnimImageView;

public class FloatAnimTouchListener implements View.OnTouchListener {

    public final DietPlanGoalAchieveActivity activity;

    public FloatAnimTouchListener(DietPlanGoalAchieveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        AppCompatActivity activity2 = activity;
        int action = event.getAction();
        // Action 0 is MotionEvent.ACTION_DOWN; move, up and every other action return at once
        // without hiding anything.
        if (action != 0) {
            return false;
        }
        // The value 4 matches View.INVISIBLE.
        CommonUtils.setViewVisibility(4, (FloatAnimImageView) activity2.findViewById(R.id.floatAnim));
        // Returning false lets the view still handle the rest of the gesture, such as a click.
        return false;
    }
}
