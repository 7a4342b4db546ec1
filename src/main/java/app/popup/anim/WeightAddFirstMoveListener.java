/*
 * Wheel listener that logs the move event only once per flag array: the first selection sets
 * flags[0] and tracks the event, and later ones do nothing.
 */
package app.popup.anim;

import app.dietplan.util.DietPlanHelper;

import com.contrarywind.listener.OnItemSelectedListener;
import com.ralredex.dietplan.widget.popup.WeightAddPopupView;

public class WeightAddFirstMoveListener implements OnItemSelectedListener {
    /**
     * Held by reference, so whoever else holds the array sees the flag and can reset it.
     */
    public final boolean[] movedFlag;

    public WeightAddFirstMoveListener(WeightAddPopupView weightAddPopupView, boolean[] flags) {
        this.movedFlag = flags;
    }

    public void onItemSelected(int i) {
        boolean[] flags = this.movedFlag;
        if (!flags[0]) {
            flags[0] = true;
            DietPlanHelper.trackEvent("tz_add_move");
        }
    }
}
