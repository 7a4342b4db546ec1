/*
 * Wheel listener that logs the move event on every selection, unlike WeightAddFirstMoveListener,
 * which logs only the first one.
 */
package app.popup.anim;

import app.dietplan.util.DietPlanHelper;

import com.contrarywind.listener.OnItemSelectedListener;
import com.ralredex.dietplan.widget.popup.WeightAddPopupView;

public class WeightAddMoveTrackListener implements OnItemSelectedListener {
    public WeightAddMoveTrackListener(WeightAddPopupView weightAddPopupView) {
    }

    public void onItemSelected(int i) {
        DietPlanHelper.trackEvent("tz_add_move");
    }
}
